/*
 * Empty model type for MessagePresenter, which requests the message counts itself.
 */
package com.rallario.lazyshop.message;

public class MessageModel implements MessageContract.Model {
}
