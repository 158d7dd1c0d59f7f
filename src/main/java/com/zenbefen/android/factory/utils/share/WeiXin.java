package com.zenbefen.android.factory.utils.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenbefen.android.factory.util.ConfigureUtils;

public class WeiXin implements IShare {
    private final IWXAPI api;
    private final boolean checkInstalled;

    public WeiXin(Context context, boolean checkInstalled) {
        String appId = ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "share/wechatAppId", "");
        api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
        this.checkInstalled = checkInstalled;
    }

    protected int scene() {
        return SendMessageToWX.Req.WXSceneSession;
    }

    @Override
    public void share(Bundle bundle) {
        // When checkInstalled is set and WeChat is absent, the share is dropped without any
        // callback.
        if (checkInstalled && !api.isWXAppInstalled()) {
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = bundle.getString("link");
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = bundle.getString("title");
        message.description = bundle.getString("content");
        // Expected as encoded image bytes, decoded and scaled to 160x120 with filtering.
        byte[] picture = bundle.getByteArray("bitmap");
        if (picture != null) {
            // WeChat takes thumbs of up to 64 KB.
            message.setThumbImage(Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(picture, 0, picture.length), 160, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the current time in milliseconds.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // Read through scene() so subclasses change the destination without repeating this method.
        req.scene = scene();
        api.sendReq(req);
    }
}
