package com.rallario.core.utils;

import de.greenrobot.event.EventBus;

/**
 * @Descrition EventBus注册工具: registers and unregisters subscribers on the default bus at most once.
 */
public class EventUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
