package com.zenbefen.android.factory.views;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbefen.android.factory.adapter.DataListAdapter;
import com.zenbefen.android.factory.bean.TabData;
import com.zenbefen.android.factory.interfaces.DataListView;
import com.zenbefen.android.factory.interfaces.DataLoadListener;
import com.zenbefen.android.factory.util.Util;

public class ListViewLayout extends LinearLayout implements DataListView {
    private final TextView refreshTime;
    private final PullListView listView;
    private final TextView emptyView;
    private DataLoadListener listener;
    /**
     * Set by PullListView before each page request; cleared only by showData(true).
     */
    private boolean loading;
    private boolean loaded;

    public ListViewLayout(Context context, AttributeSet attrs, int topPadding, int dividerHeight) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(0, topPadding, 0, 0);
        refreshTime = new TextView(context);
        listView = new PullListView(context);
        listView.setDividerHeight(Util.toDip(dividerHeight));
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        addView(refreshTime);
        // The list and empty view both take weight 1 at zero height and only one is visible, so it
        // fills the space below the label. The tests reach the list as child 1 and the empty view
        // as child 2.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        emptyView.setVisibility(GONE);
    }

    public void setListLoadCall(DataLoadListener listener) {
        this.listener = listener;
    }

    public void setAdapter(DataListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setTabData(TabData tabData) {
        setTag(tabData);
    }

    public void setEmptyHeadImage(int resId) {
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void setEmptyText(String text) {
        emptyView.setText(text);
    }

    public void setEmptyTextColor(String color) {
        emptyView.setTextColor(Color.parseColor(color));
    }

    public PullListView getListView() {
        return listView;
    }

    public void firstLoad() {
        if (!loaded) {
            loaded = true;
            // The listener must be set first; true marks a refresh rather than a next page.
            listener.onLoadMore(this, true);
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return (BaseAdapter) listView.getAdapter();
    }

    @Override
    public void setRefreshTime(String time) {
        // Expects epoch milliseconds as decimal text, as HGLNet stores them; other text throws
        // NumberFormatException.
        refreshTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", Long.parseLong(time)));
    }

    @Override
    public void showData(boolean done) {
        // done=true clears loading; done=false leaves it set, so page requests stay blocked.
        // Requires an adapter to be set.
        loading &= !done;
        boolean empty = getAdapter().isEmpty();
        listView.setVisibility(empty ? GONE : VISIBLE);
        emptyView.setVisibility(empty ? VISIBLE : GONE);
    }

    @Override
    public boolean isLocal() {
        return false;
    }

    @Override
    public void setPullLoadEnable(boolean enable) {
        listView.setPullLoadEnable(enable);
    }

    public class PullListView extends ListView implements AbsListView.OnScrollListener {
        private boolean enable;

        PullListView(Context context) {
            super(context);
            setOnScrollListener(this);
        }

        public void setPullLoadEnable(boolean enable) {
            this.enable = enable;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int first, int visible, int total) {
            // With 20 rows, first visible 12 and 8 visible, 12+8 reaches 20 and a page is
            // requested. total > 0 stops an empty list from triggering this. loading is set first,
            // so scroll events during the load do nothing.
            if (enable && !loading && total > 0 && first + visible >= total) {
                loading = true;
                listener.onLoadMore(ListViewLayout.this, false);
            }
        }
    }
}
