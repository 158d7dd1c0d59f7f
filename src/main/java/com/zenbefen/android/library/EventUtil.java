/*
 * Singleton wrapper over the default greenrobot EventBus, so every register, unregister and post
 * here goes through one shared bus. A subscriber receives posts only between its register and
 * unregister calls.
 */
package com.zenbefen.android.library;

import com.zenbefen.android.library.bean.EventBean;

import org.greenrobot.eventbus.EventBus;

public class EventUtil {
    private static final EventUtil instance = new EventUtil();

    public static EventUtil getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(EventBean event) {
        EventBus.getDefault().post(event);
    }
}
