/*
 * Contract through which a data-loading caller drives a list: its adapter, refresh time,
 * pull-to-load switch and display of loaded data.
 */
package com.zenbefen.android.factory.interfaces;

import android.widget.BaseAdapter;

public interface DataListView {
    BaseAdapter getAdapter();

    void setRefreshTime(String time);

    void showData(boolean done);

    boolean isLocal();

    void setPullLoadEnable(boolean enable);
}
