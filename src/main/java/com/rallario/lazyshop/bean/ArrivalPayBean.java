package com.rallario.lazyshop.bean;

/**
 * Answer of pay/shoppay (pay in the shop). The checkstand only needs the call to succeed, so no
 * field of the answer is read.
 */
public class ArrivalPayBean {
}
