package com.rallario.lazyshop.bean;

/**
 * Answer of goods/comment. No screen reads a field of it.
 */
public class GoodsCommentsBean {
}
