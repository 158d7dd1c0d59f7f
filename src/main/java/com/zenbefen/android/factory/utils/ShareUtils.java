package com.zenbefen.android.factory.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zenbefen.android.factory.utils.share.IShare;
import com.zenbefen.android.factory.utils.share.SinaWeibo;

import java.io.InputStream;
import java.net.URL;

public class ShareUtils {
    public interface IDisplayImgListener {
        void displayListener(Bitmap bitmap);
    }

    public static void displayImg(Context context, String url, IDisplayImgListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = load(url);
            // Posted through a main-looper Handler so the listener can touch views; the bitmap is
            // null if the URL, the connection or decoding fails.
            handler.post(() -> listener.displayListener(bitmap));
        }).start();
    }

    private static Bitmap load(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static void startShare(Activity activity, String sign, IShare share, Bundle bundle, Object listener, boolean showMenu) {
        share.share(bundle);
    }

    public static void releaseShareData(Context context) {
        SinaWeibo.release(context);
    }
}
