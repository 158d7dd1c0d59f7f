package com.zenbefen.android.factory.base;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.zenbefen.android.factory.actionbar.HogeActionBar;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.util.HGLNet;

import java.util.Map;

public class BaseSimpleActivity extends FragmentActivity {
    protected Bundle bundle;
    protected HogeActionBar actionBar;
    protected Context mContext;
    protected Activity mActivity;
    protected Map<String, String> module_data;
    protected String sign;
    protected SQLiteDatabase fdb;
    protected HGLNet mDataRequestUtil;
    private float downX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getIntent().getBundleExtra("extra");
        // Without the extra the bundle is empty, so sign is null and the style lookups fall
        // through to their defaults.
        if (bundle == null) {
            bundle = new Bundle();
        }
        sign = bundle.getString("sign");
        module_data = ConfigureUtils.getModuleData(sign);
        mContext = mActivity = this;
        actionBar = new HogeActionBar(this);
        // -2 is the id HogeActionBar reports for its back button.
        actionBar.setMenuClickListener((id, view) -> {
            if (id == -2) {
                finish();
            }
        });
        fdb = openOrCreateDatabase("cache.db", MODE_PRIVATE, null);
        // HGLNet's constructor creates the cache table in this database.
        mDataRequestUtil = new HGLNet(fdb);
        initActionBar();
    }

    /**
     * Each colour is taken from the module data, then the global config, then a literal; for
     * example, if neither map has navBarTitleColor, "#000000" is parsed. A malformed value makes
     * Color.parseColor throw.
     */
    protected void initActionBar() {
        actionBar.setBackView(com.zenbefen.android.factory.compbase.R.drawable.nav_back_selector);
        actionBar.setBackgroundColor(ConfigureUtils.getMultiColor(module_data, "attrs/navBarBackground",
                ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "attrs/navBarBackground", "#ffffff")));
        actionBar.setTitleColor(ConfigureUtils.getMultiColor(module_data, "attrs/navBarTitleColor",
                ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "attrs/navBarTitleColor", "#000000")));
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the layout root's layout_ attributes; the overload
        // below gives the view MATCH_PARENT both ways.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // Call at most once per activity: each call adds the same actionBar to a new root, and a
        // view that already has a parent cannot be added again.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(actionBar);
        root.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        super.setContentView(root);
    }

    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    protected void left2Right() {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && ev.getX() - downX > Util.toDip(100)) {
            left2Right();
        }
        return super.dispatchTouchEvent(ev);
    }
}
