/*
 * Immutable event payload sent through EventUtil: an action string naming the event and an untyped
 * object carrying its data.
 */
package com.zenbefen.android.library.bean;

public class EventBean {
    public final String action;
    public final Object object;

    public EventBean(String action, Object object) {
        this.action = action;
        this.object = object;
    }
}
