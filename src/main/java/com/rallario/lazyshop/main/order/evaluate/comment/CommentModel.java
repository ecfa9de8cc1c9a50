/*
 * Empty model for the review-writing contract; it keeps no state and makes no calls.
 */
package com.rallario.lazyshop.main.order.evaluate.comment;

public class CommentModel implements CommentContract.Model {
}
