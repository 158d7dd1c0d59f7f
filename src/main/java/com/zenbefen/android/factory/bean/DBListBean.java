/*
 * Immutable pair of a stored data string and the string recording when it was saved; both are set
 * once in the constructor and only read back through getters.
 */
package com.zenbefen.android.factory.bean;

public class DBListBean {
    private final String data;
    private final String save_time;

    public DBListBean(String data, String save_time) {
        this.data = data;
        this.save_time = save_time;
    }

    public String getData() {
        return data;
    }

    public String getSave_time() {
        return save_time;
    }
}
