package com.zenbefen.android.factory.bean;

/**
 * A response cached under its URL, with the time it was saved (milliseconds).
 */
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
