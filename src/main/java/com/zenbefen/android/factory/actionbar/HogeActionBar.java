package com.zenbefen.android.factory.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbefen.android.factory.R;
import com.zenbefen.android.factory.util.Util;

/**
 * The app's action bar: back view (menu id -2), title and progress view, with a divider below.
 */
public class HogeActionBar extends LinearLayout {
    private final TextView back;
    private final TextView title;
    private final ProgressBar progress;
    private final View divider;
    private OnMenuClickListener listener;

    public interface OnMenuClickListener {
        void onMenuClick(int id, View view);
    }

    public HogeActionBar(Context context) {
        this(context, null);
    }

    public HogeActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        back = new TextView(context);
        back.setId(android.R.id.home);
        back.setText(R.string.back);
        back.setTextColor(Color.WHITE);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMenuClick(-2, v);
            }
        });
        title = new TextView(context);
        title.setId(android.R.id.title);
        title.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        progress.setVisibility(INVISIBLE);
        bar.addView(back, Util.toDip(56), Util.toDip(32));
        bar.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        bar.addView(progress, Util.toDip(56), Util.toDip(24));
        addView(bar, LayoutParams.MATCH_PARENT, Util.toDip(48));
        divider = new View(context);
        addView(divider, LayoutParams.MATCH_PARENT, 1);
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setBackView(int resId) {
        back.setBackgroundResource(resId);
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }

    public void setTitleTextSize(float size) {
        title.setTextSize(size);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    public void hideProgress() {
        progress.setVisibility(INVISIBLE);
    }
}
