// Stand-in for the QQ share SDK (not served): logs each share (tag "Tencent").
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Both share calls only log; the real SDK hands them to the QQ client.
     */
    public void shareToQQ(Activity activity, Bundle params) {
        log("QQ", params);
    }

    public void shareToQzone(Activity activity, Bundle params) {
        log("QZone", params);
    }

    private void log(String target, Bundle params) {
        byte[] image = params.getByteArray("bitmap");
        Log.i("Tencent", target + " app=" + appId + " title=" + params.getString("title") + " link="
                + params.getString("link") + " image=" + (image == null ? 0 : image.length));
    }
}
