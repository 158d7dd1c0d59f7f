/*
 * Shows each MyCommentBean as a single text row built on DataListAdapter.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.MyCommentBean;

public class ModUserCenterStyle1MyCommentAdapter extends DataListAdapter {
    public ModUserCenterStyle1MyCommentAdapter(Context context, String sign) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        MyCommentBean bean = (MyCommentBean) getItem(position);
        // Items must be MyCommentBean or the cast throws; content "a", title "t" and create_time
        // "9" give "a", a line break, then "t  9".
        row.setText(bean.content + "\n" + bean.title + "  " + bean.create_time);
        return row;
    }
}
