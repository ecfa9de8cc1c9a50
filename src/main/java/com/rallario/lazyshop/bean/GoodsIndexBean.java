package com.rallario.lazyshop.bean;

/**
 * Answer of index/goods. No screen reads a field of it.
 */
public class GoodsIndexBean {
}
