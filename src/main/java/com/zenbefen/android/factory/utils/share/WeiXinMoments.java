/*
 * WeiXin variant whose only change is overriding scene() to return WXSceneTimeline, the WeChat
 * SDK's Moments scene; its constructor arguments pass straight to WeiXin.
 */
package com.zenbefen.android.factory.utils.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WeiXinMoments extends WeiXin {
    public WeiXinMoments(Context context, boolean checkInstalled) {
        super(context, checkInstalled);
    }

    @Override
    protected int scene() {
        return SendMessageToWX.Req.WXSceneTimeline;
    }
}
