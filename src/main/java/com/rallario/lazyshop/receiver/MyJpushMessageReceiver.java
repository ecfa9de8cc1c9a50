/*
 * Subclasses JPush's message receiver without overriding anything, so the library's default
 * handling applies.
 */
package com.rallario.lazyshop.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJpushMessageReceiver extends JPushMessageReceiver {
}
