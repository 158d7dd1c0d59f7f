package com.zenbefen.android.factory.views.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenbefen.android.factory.bean.TabData;

import java.util.ArrayList;

/**
 * The tab bar: a tab per TabData, the current one in blue; tapping a tab selects its page.
 */
public class CompColumnBarBase extends LinearLayout {
    ViewPager pager;
    private ArrayList<TabData> tags = new ArrayList<>();
    private int position;

    public CompColumnBarBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompColumnBarBase setTagsList(ArrayList<TabData> tags) {
        this.tags = tags;
        return this;
    }

    public void showColunmBar() {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tags.get(i).title);
            tab.setGravity(Gravity.CENTER);
            int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(position);
    }

    void select(int position) {
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? 0xff1e88e5 : 0xff666666);
        }
    }

    public int getPosition() {
        return position;
    }
}
