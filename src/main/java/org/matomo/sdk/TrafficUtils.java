/*
 * Sends Matomo analytics hits (screen views, events, user and visitor ids) through the tracker
 * owned by the application, calling dispatch after each one. init must run first, because it
 * stores the Application that every other method casts to MatomoApplication to reach the tracker.
 * init also records a download keyed by the APK checksum and registers the given callback.
 * setUserId takes the visitor id from the lexicographically smaller IMEI of SIM slots 0 and 1.
 */
package org.matomo.sdk;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import org.matomo.sdk.extra.DownloadTracker;
import org.matomo.sdk.extra.MatomoApplication;
import org.matomo.sdk.extra.TrackHelper;

public class TrafficUtils {
    /**
     * Set by init; the value passed there must be a MatomoApplication or getTracker throws
     * ClassCastException.
     */
    private static Application application;

    public static void init(Application application, Tracker.Callback callback) {
        TrafficUtils.application = application;
        TrackHelper.track().download().identifier(new DownloadTracker.Extra.ApkChecksum(application)).with(getTracker());
        getTracker().addTrackingCallback(callback);
    }

    private static Tracker getTracker() {
        return ((MatomoApplication) application).getTracker();
    }

    public static void screen(String title) {
        Tracker tracker = getTracker();
        // Sends the hit with an empty screen path, so only the title identifies the screen.
        TrackHelper.track().screen("").title(title).with(tracker);
        tracker.dispatch();
    }
    public static void screen(String title, String path) {
        Tracker tracker = getTracker();
        TrackHelper.track().screen(path).title(title).with(tracker);
        tracker.dispatch();
    }

    public static void event(String category,String action) {
        Tracker tracker = getTracker();
        TrackHelper.track().event(category, action).with(tracker);
        tracker.dispatch();
    }
    public static void setUserId(String uid) {
        Tracker tracker = getTracker();
        try {
                // Adds a "0" to the end of the IMEI; any Throwable is caught, so the user id is
                // still set and dispatched.
                String imei = getIMEI()+0;
                tracker.setVisitorId(imei);
                Log.i("tracker", "deviceId="+imei);
        }catch (Throwable e){
            e.printStackTrace();
        }
        if (uid!=null) {
            tracker.setUserId(uid);
        }else {
            // A null uid is sent as an empty string.
            tracker.setUserId("");
        }
        tracker.dispatch();
    }

    private static String getIMEI() {
        TelephonyManager manager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        // getImei(int) exists only from API 26 and needs READ_PHONE_STATE; without both this
        // returns null.
        if (Build.VERSION.SDK_INT >= 26 && application.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String sImei = manager.getImei(0);
            String sImei1 = manager.getImei(1);
            return getMinOne(sImei, sImei1);
        }
        Log.i("tracker","getIMEI=null");
        return null;
    }

    private static String getMinOne(String a, String b) {
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return "";
        }
        if (!TextUtils.isEmpty(a) && !TextUtils.isEmpty(b)) {
            // Example: for "35" and "86", compareTo is negative, so "35" is returned.
            return a.compareTo(b) <= 0 ? a : b;
        }
        return !TextUtils.isEmpty(a) ? a : b;
    }
}
