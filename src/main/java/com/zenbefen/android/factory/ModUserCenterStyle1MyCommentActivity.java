/*
 * Shows the user's comments in two swipeable tabs, one for comments sent and one for comments
 * received, each a ListViewLayout. initView builds both pages with their adapters, starts loading
 * each one and passes them to a SimplePagerView subclass that records the selected page.
 * onLoadMore builds the comment API URL with an offset and a page size, adding a reply filter for
 * the second page. On a refresh of an empty list it first shows any cached copy from the database,
 * then requests the network and replaces or appends the rows. onStart refreshes whichever page is
 * current.
 */
package com.zenbefen.android.factory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zenbefen.android.factory.actionbar.HogeActionBar;
import com.zenbefen.android.factory.adapter.DataListAdapter;
import com.zenbefen.android.factory.adapter.ModUserCenterStyle1MyCommentAdapter;
import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.DBListBean;
import com.zenbefen.android.factory.bean.MyCommentBean;
import com.zenbefen.android.factory.bean.TabData;
import com.zenbefen.android.factory.constants.ModuleData;
import com.zenbefen.android.factory.interfaces.DataListView;
import com.zenbefen.android.factory.interfaces.DataLoadListener;
import com.zenbefen.android.factory.usercenter1.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.UserCenterJsonUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.ListViewLayout;
import com.zenbefen.android.factory.views.tab.SimplePagerView;
import com.zenbefen.android.util.HGLNet;

import java.util.ArrayList;
import java.util.Map;

public class ModUserCenterStyle1MyCommentActivity extends BaseSimpleActivity implements DataLoadListener {
    private ArrayList<View> mViews = new ArrayList<View>();
    private MyDataList pagerView;
    private int currentPosition = 0;

    /**
     * Overridden with an empty body, so whatever the base class does here does not happen on this
     * screen.
     */
    @Override
    protected void left2Right() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window background is dropped because the pager view paints its own list colour.
        getWindow().setBackgroundDrawable(null);
        // module_data, actionBar and mContext come from the base class and are ready once
        // super.onCreate returns.
        pagerView = new MyDataList(mContext, R.layout.default_tag_pager_layout, module_data, actionBar);
        pagerView.enableTabBar(true);
        pagerView.setBackgroundColor(ModuleData.getListBgColor(module_data));
        setContentView(pagerView);

        initView();
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        actionBar.setTitle(getResources().getString(R.string.my_comment));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mViews is filled in onCreate, so this also runs on the first start and refreshes the
        // page the user is on.
        if (mViews != null && mViews.size() > 0) {
            onLoadMore((ListViewLayout) mViews.get(currentPosition), true);
        }
    }


    protected class MyDataList extends SimplePagerView {
        public MyDataList(Context context, int layoutId, Map<String, String> module_data, HogeActionBar actionBar) {
            super(context, layoutId, module_data, actionBar);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Stored so that onStart refreshes the tab that is visible, not always the first one.
            currentPosition = position;
            ((ListViewLayout) views.get(position)).firstLoad();
        }

        public boolean isNonLeftView() {
            // True when the column bar's selected position is the first tab.
            return getCompColumnBarBase().getPosition() == 0;
        }
    }

    private void initView() {
        ArrayList<TabData> tags = new ArrayList<TabData>();
        tags.add(new TabData(getResources().getString(R.string.user_send_comments), 0));
        tags.add(new TabData(getResources().getString(R.string.user_receive_comments), 1));
        // Tab bar height from the module config, defaulting to 35 and converted with Util.toDip
        // before it is passed to each page.
        int h = ConfigureUtils.getMultiNum(module_data, "attrs/CompColumnBar/columnHeight", 35);
        mViews.clear();
        ListViewLayout child = null;
        for (int i = 0, len = tags.size(); i < len; i++) {
            child = new ListViewLayout(this, null, Util.toDip(h), 8);
            child.setListLoadCall(this);
            child.setAdapter(new ModUserCenterStyle1MyCommentAdapter(mContext, sign));
            child.setTabData(tags.get(i));
            child.setEmptyHeadImage(R.drawable.default_null_icon);
            child.setEmptyText(getResources().getString(R.string.no_data));
            child.setEmptyTextColor("#999999");
            // Pull-to-load starts disabled; a successful load turns it back on only when it
            // returned a full page.
            child.getListView().setPullLoadEnable(false);
            mViews.add(child);
            // Each page starts loading as it is built, before the pager receives the pages.
            onLoadMore(child, true);
        }

        pagerView.setViews(mViews);

        pagerView.getCompColumnBarBase().setTagsList(tags).showColunmBar();
    }

    /**
     * 加载数据
     *
     * @param xListLayout
     * @param isRefresh 是否下拉刷新
     */
    @Override
    public void onLoadMore(final DataListView xListLayout, final boolean isRefresh) {
        final DataListAdapter mAdapter = (DataListAdapter) xListLayout.getAdapter();
        // A refresh always asks from offset 0; a load-more starts after the rows already shown,
        // for example offset=20 when 20 comments are listed.
        int offset = 0;
        if (!isRefresh) {
            offset = mAdapter.getCount();
        }
        String url = ConfigureUtils.getUrl(ConfigureUtils.api_map, "userInfo/comment") + "&my_comment=1&offset=" + offset + "&count=" + Variable.DEFAULT_COUNT;
        // The filter follows the page of the list passed in.
        if (mViews.indexOf(xListLayout) == 1) {
            // mViews.indexOf gives 1 only for the received-comments page; the sent page (0) and
            // any list not in mViews (-1) get no reply filter.
            url += "&reply_my=1";
        }
        if (isRefresh && xListLayout.getAdapter().isEmpty()) {
            // The cache is keyed by the full URL, so each page and offset has its own entry, and
            // it is only consulted when a refresh finds the list empty.
            DBListBean dbListBean = Util.find(fdb, DBListBean.class, url);
            if (dbListBean != null) {
                ArrayList<MyCommentBean> comments = UserCenterJsonUtil.getCommentList(dbListBean.getData());
                mAdapter.clearData();
                xListLayout.setRefreshTime(dbListBean.getSave_time());
                mAdapter.appendData(comments);
                xListLayout.showData(false);
            }
        }
        // A list marked local stops here, so it shows only the cached rows and makes no request.
        if (xListLayout.isLocal())
            return;
        mDataRequestUtil.request(url, new HGLNet.SuccessResponseListener() {
            @Override
            public void successResponse(String response) {
                if (isRefresh) {
                    // Rows are cleared only once the response arrives, so old or cached rows stay
                    // visible while the request is pending.
                    mAdapter.clearData();
                    xListLayout.setRefreshTime(System.currentTimeMillis() + "");
                }
                if (!ValidateHelper.isHogeValidData(mContext, response, false)) {
                    // On invalid data after a refresh the list is already cleared, so it shows as
                    // empty.
                    xListLayout.showData(true);
                    return;
                }
                ArrayList<MyCommentBean> comments = UserCenterJsonUtil.getCommentList(response);

                if (comments != null && comments.size() > 0) {
                    mAdapter.appendData(comments);
                    // For example, with a page size of 20, a reply with 20 rows keeps pull-to-load
                    // on and a reply with 12 turns it off; an empty reply leaves the setting
                    // unchanged.
                    xListLayout.setPullLoadEnable(comments.size() >= Variable.DEFAULT_COUNT);
                }
                xListLayout.showData(true);
            }
        }, new HGLNet.ErrorResponseListener() {
            @Override
            public void errorResponse(String msg) {
                // On a network error the rows already shown stay in place; showData(true) only
                // ends the loading state.
                ValidateHelper.showFailureError(mActivity, msg);
                xListLayout.showData(true);
            }
        });
    }

}
