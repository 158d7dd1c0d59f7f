package com.zenbefen.android.factory.views.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenbefen.android.factory.R;
import com.zenbefen.android.factory.actionbar.HogeActionBar;
import com.zenbefen.android.factory.bean.TabData;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Util;

import java.util.ArrayList;
import java.util.Map;

public class SimplePagerView extends FrameLayout {
    protected ArrayList<View> views = new ArrayList<>();
    private final ViewPager pager;
    private final CompColumnBarBase columnBar;

    public SimplePagerView(Context context, int layoutId, Map<String, String> module_data, HogeActionBar actionBar) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this);
        pager = findViewById(R.id.view_pager);
        columnBar = findViewById(R.id.column_bar);
        // Height in dp from the module's "attrs/CompColumnBar/columnHeight", default 35, which is
        // 70px at density 2.
        columnBar.getLayoutParams().height = Util.toDip(ConfigureUtils.getMultiNum(module_data, "attrs/CompColumnBar/columnHeight", 35));
        // Must be set before any tab click, since each click calls pager.setCurrentItem.
        columnBar.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Goes through SimplePagerView.this so a subclass override of onPageSelected also
                // runs.
                SimplePagerView.this.onPageSelected(position);
            }
        });
    }

    public void enableTabBar(boolean enable) {
        columnBar.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setViews(ArrayList<View> views) {
        this.views = views;
        // The adapter reads the views field on every call, and each page view is its own key:
        // instantiateItem adds it to the pager and destroyItem removes it, so a view must not
        // already have another parent.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return SimplePagerView.this.views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(SimplePagerView.this.views.get(position));
                return SimplePagerView.this.views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void onPageSelected(int position) {
        columnBar.select(position);
    }

    public CompColumnBarBase getCompColumnBarBase() {
        return columnBar;
    }

    public static class CompColumnBarBase extends LinearLayout {
        private ViewPager pager;
        private ArrayList<TabData> tags;
        private int position;

        public CompColumnBarBase(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Returns the bar so showColunmBar can be chained.
         */
        public CompColumnBarBase setTagsList(ArrayList<TabData> tags) {
            this.tags = tags;
            return this;
        }

        public void showColunmBar() {
            // Rebuilds the tabs: one equal-width TextView per TabData, each moving the pager to
            // its own index. The stored selection is then reapplied, so a rebuild keeps the
            // highlight.
            removeAllViews();
            for (int i = 0; i < tags.size(); i++) {
                TextView tab = new TextView(getContext());
                tab.setText(tags.get(i).title);
                tab.setGravity(Gravity.CENTER);
                // A per-iteration copy, since the lambda needs an effectively final index.
                int page = i;
                tab.setOnClickListener(v -> pager.setCurrentItem(page));
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            select(position);
        }

        private void select(int position) {
            // Kept so showColunmBar and getPosition report the last selection, 0 before any; the
            // matching tab gets one colour and the rest the other.
            this.position = position;
            for (int i = 0; i < getChildCount(); i++) {
                ((TextView) getChildAt(i)).setTextColor(i == position ? 0xff1e88e5 : 0xff666666);
            }
        }

        public int getPosition() {
            return position;
        }
    }
}
