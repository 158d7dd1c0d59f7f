/*
 * QQ variant that keeps the parent's Tencent client and activity but sends the bundle to QQ Zone
 * through shareToQzone.
 */
package com.zenbefen.android.factory.utils.share;

import android.app.Activity;
import android.os.Bundle;

public class QQZone extends QQ {
    public QQZone(Activity activity) {
        super(activity);
    }

    @Override
    public void share(Bundle bundle) {
        tencent.shareToQzone(activity, bundle);
    }
}
