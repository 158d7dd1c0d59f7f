package com.zenbefen.android.factory.utils.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.util.Map;
import java.util.WeakHashMap;

public class SinaWeibo implements IShare, WbShareCallback {
    /**
     * Weak keys let an entry go once its activity is no longer strongly referenced, even if
     * release is never called.
     */
    private static final Map<Context, WbShareHandler> handlers = new WeakHashMap<>();
    private final Activity activity;

    public SinaWeibo(Activity activity) {
        this.activity = activity;
    }

    public static WbShareHandler getShareHandler(Context context) {
        return handlers.get(context);
    }

    public static void release(Context context) {
        handlers.remove(context);
    }

    @Override
    public void share(Bundle bundle) {
        WbShareHandler handler = new WbShareHandler(activity);
        // Replaces any earlier handler for this activity, so getShareHandler returns the one for
        // the latest share.
        handlers.put(activity, handler);
        handler.shareMessage(bundle);
    }

    @Override
    public void onWbShareSuccess() {
        tell("Weibo: shared");
    }

    @Override
    public void onWbShareCancel() {
        tell("Weibo: cancelled");
    }

    @Override
    public void onWbShareFail() {
        tell("Weibo: failed");
    }

    private void tell(String result) {
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
    }
}
