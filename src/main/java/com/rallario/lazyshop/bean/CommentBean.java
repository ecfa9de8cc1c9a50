package com.rallario.lazyshop.bean;

/**
 * Answer of goods/comment/add. The comment screen only needs the call to succeed, so no field of
 * the answer is read.
 */
public class CommentBean {
}
