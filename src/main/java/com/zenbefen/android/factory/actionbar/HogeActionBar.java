/*
 * Builds a white title bar in code: a full-width title row 48dp tall, a back button centred
 * vertically at the left, a progress spinner at the right that starts hidden, and a one-pixel
 * divider along the bottom. FrameLayout draws children in the order they are added, so the back
 * button and spinner sit on top of the title. Taps on the back button reach the registered
 * OnMenuClickListener with id -2.
 */
package com.zenbefen.android.factory.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbefen.android.factory.R;
import com.zenbefen.android.factory.util.Util;

public class HogeActionBar extends FrameLayout {
    private final TextView back;
    private final TextView title;
    private final ProgressBar progress;
    private final View divider;
    /**
     * Null until setMenuClickListener runs; back taps before that are dropped by the null check
     * below.
     */
    private OnMenuClickListener listener;

    public interface OnMenuClickListener {
        void onMenuClick(int id, View view);
    }

    public HogeActionBar(Context context) {
        this(context, null);
    }

    public HogeActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        title = new TextView(context);
        title.setId(android.R.id.title);
        title.setGravity(Gravity.CENTER);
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
        progress = new ProgressBar(context);
        progress.setVisibility(INVISIBLE);
        divider = new View(context);
        // When the bar wraps its content, this 48dp title sets its height, since the back button,
        // spinner and divider are all shorter.
        addView(title, LayoutParams.MATCH_PARENT, Util.toDip(48));
        addView(back, new LayoutParams(Util.toDip(56), Util.toDip(32), Gravity.CENTER_VERTICAL));
        addView(progress, new LayoutParams(Util.toDip(24), Util.toDip(24), Gravity.CENTER_VERTICAL | Gravity.END));
        // The divider is one raw pixel, not scaled by toDip, and stays transparent until
        // setDividerColor gives it a colour.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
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
