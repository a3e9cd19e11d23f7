/*
 * Wraps the default EventBus; registering checks first, because EventBus throws when a subscriber
 * is registered twice.
 */
package com.melrenex.teacher.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregisterEventBus(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
