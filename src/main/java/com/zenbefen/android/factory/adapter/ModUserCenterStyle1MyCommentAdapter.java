package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.MyCommentBean;

/**
 * A row per comment: its text, then the article's title and the time.
 */
public class ModUserCenterStyle1MyCommentAdapter extends DataListAdapter {
    private final Context mContext;

    public ModUserCenterStyle1MyCommentAdapter(Context context, String sign) {
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        MyCommentBean bean = (MyCommentBean) getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bean.content);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(bean.title + "  " + bean.create_time);
        return convertView;
    }
}
