/*
 * Base list adapter whose rows use android.R.layout.simple_list_item_1; appendData and clearData
 * go through ArrayAdapter, which refreshes the list after each change.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public abstract class DataListAdapter extends ArrayAdapter<Object> {
    public DataListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void appendData(ArrayList<?> data) {
        addAll(data);
    }

    public void clearData() {
        clear();
    }
}
