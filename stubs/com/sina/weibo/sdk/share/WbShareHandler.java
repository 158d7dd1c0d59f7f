// Stand-in for the Weibo SDK (not served): logs each share (tag "Weibo").
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class WbShareHandler {
    public WbShareHandler(Activity activity) {
    }

    /**
     * Only logs; the real handler hands the message to the Weibo client.
     */
    public void shareMessage(Bundle message) {
        byte[] image = message.getByteArray("bitmap");
        Log.i("Weibo", "share " + message.getString("title") + " " + message.getString("link")
                + " image=" + (image == null ? 0 : image.length));
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        int code = intent.getIntExtra("_weibo_resp_errcode", -1);
        if (code == 0) {
            callback.onWbShareSuccess();
        } else if (code == 1) {
            callback.onWbShareCancel();
        } else {
            callback.onWbShareFail();
        }
    }
}
