package com.zenbefen.android.factory.interfaces;

import android.widget.BaseAdapter;

public interface DataListView {
    BaseAdapter getAdapter();

    void setRefreshTime(String time);

    /**
     * Shows the rows, or the empty view when there are none; done ends the load under way.
     */
    void showData(boolean done);

    boolean isLocal();

    void setPullLoadEnable(boolean enable);
}
