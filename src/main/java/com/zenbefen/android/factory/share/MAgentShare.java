/*
 * Bridges the news SDK's share callback onto the app's event bus: each share request is reposted
 * as an EventBean with action "magent_share_action" that carries the SDK's bundle unchanged, and
 * the context argument is not used.
 */
package com.zenbefen.android.factory.share;

import android.content.Context;
import android.os.Bundle;

import com.stonesun.newssdk.ShareListener;
import com.zenbefen.android.library.EventUtil;
import com.zenbefen.android.library.bean.EventBean;

public class MAgentShare implements ShareListener {
    @Override
    public void onShare(Context context, Bundle bundle) {
        EventUtil.getInstance().post(new EventBean("magent_share_action", bundle));
    }
}
