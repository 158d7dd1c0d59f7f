// Stand-in for the MAgent SDK (not served): logs each call (tag "MAgent").
package com.stonesun.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class MAgent {
    private static void log(String call, Context context, String... args) {
        Log.i("MAgent", call + " " + context.getClass().getSimpleName() + " " + Arrays.toString(args));
    }

    public static void init(Context context) {
        log("init", context);
    }

    public static void onError(Context context) {
        log("onError", context);
    }

    public static void onAppDestroy(Context context) {
        log("onAppDestroy", context);
    }

    public static void onResume(Context context) {
        log("onResume", context);
    }

    public static void onPause(Context context) {
        log("onPause", context);
    }

    public static void onEvent(Context context, String type, String label, String value, String desc) {
        log("onEvent", context, type, label, value, desc);
    }
}
