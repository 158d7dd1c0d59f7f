package com.zenbefen.android.factory.utils.share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.Tencent;
import com.zenbefen.android.factory.util.ConfigureUtils;

public class QQ implements IShare {
    protected final Activity activity;
    /**
     * Protected so QQZone reuses this instance for its Qzone share.
     */
    protected final Tencent tencent;

    public QQ(Activity activity) {
        this.activity = activity;
        tencent = Tencent.createInstance(ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "share/qqAppId", ""), activity);
    }

    @Override
    public void share(Bundle bundle) {
        tencent.shareToQQ(activity, bundle);
    }
}
