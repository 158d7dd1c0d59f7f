/*
 * Callback asked to load more data into a DataListView, with a flag marking a refresh.
 */
package com.zenbefen.android.factory.interfaces;

public interface DataLoadListener {
    void onLoadMore(DataListView listView, boolean isRefresh);
}
