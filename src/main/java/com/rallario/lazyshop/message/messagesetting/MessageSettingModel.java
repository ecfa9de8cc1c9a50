/*
 * Empty model type that fills the presenter's model type parameter.
 */
package com.rallario.lazyshop.message.messagesetting;

public class MessageSettingModel implements MessageSettingContract.Model {
}
