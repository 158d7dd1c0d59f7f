/*
 * Immutable pairing of a tab title with an integer id.
 */
package com.zenbefen.android.factory.bean;

public class TabData {
    public final String title;
    public final int id;

    public TabData(String title, int id) {
        this.title = title;
        this.id = id;
    }
}
