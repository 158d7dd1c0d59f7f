/*
 * Static helpers that forward app lifecycle calls and events to MAgent with a Context. initMAgent
 * calls init and then onError.
 */
package com.zenbefen.android.factory;

import android.content.Context;

import com.stonesun.android.MAgent;

public class MAgentUtils {

    public static void initMAgent(Context context) {
        MAgent.init(context);
        MAgent.onError(context);
    }

    public static void destroyMAgent(Context context) {
        MAgent.onAppDestroy(context);
    }

    public static void onResumeMAgent(Context context) {
        MAgent.onResume(context);
    }

    public static void onPauseMAgent(Context context) {
        MAgent.onPause(context);
    }

    public static void onEventMAgent(Context context,String type,String desc) {
        // The two middle arguments are always sent as empty strings.
        MAgent.onEvent(context, type, "", "", desc);
    }
}
