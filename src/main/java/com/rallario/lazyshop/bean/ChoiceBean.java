package com.rallario.lazyshop.bean;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class ChoiceBean {
}
