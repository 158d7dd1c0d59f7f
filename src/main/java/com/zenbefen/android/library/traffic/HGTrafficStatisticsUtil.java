/*
 * Wraps one Matomo tracker in static state. init turns the URL and numeric site id into a
 * TrackerBuilder and builds the tracker from the Matomo instance for the given context. Each track
 * method fetches the tracker through getTracker and returns silently while it is null. Screen,
 * detail-page and user calls dispatch at once, while events are only queued.
 */
package com.zenbefen.android.library.traffic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.TrackHelper;

/**
 * 类描述：流量统计工具类
 */

public class HGTrafficStatisticsUtil {
    private static final String TAG = "TrafficStatistics";
    private static TrackerBuilder trackerBuilder;
    private static Tracker mTrafficTracker;


    /**
     * 初始化Tracker
     *
     * @param context
     * @param siteId
     * @param url
     */
    public static void init(Context context, String url, String siteId) {
        // An empty argument leaves any tracker from an earlier successful init in place.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(siteId)) {
            return;
        }
        trackerBuilder = createTrackerConfig(url, siteId);
        if (trackerBuilder != null)
            mTrafficTracker = trackerBuilder.build(getMatomo(context));
    }


    /**
     * 记录并发送页面信息
     *
     * @param title
     */
    public static void trackScreen(String title) {

        Tracker tracker = getTracker();
        if (tracker == null) return;
        // The screen path is a single space, so pages tracked here differ only by their title.
        TrackHelper.track().screen(" ")
                .title(title)
                .with(tracker);
        tracker.dispatch();
    }

    public static void trackDetailPage(String screenName, String contentTitle) {
        Tracker tracker = getTracker();
        if (tracker == null) return;
        TrackHelper.track().screen(screenName)
                .title(contentTitle)
                .with(tracker);
        tracker.dispatch();
    }


    /**
     * @param category
     * @param name
     */
    public static void trackEvent(String category, String name) {
        Tracker tracker = getTracker();
        if (tracker == null) return;
        // No dispatch follows, so the event waits for the tracker's own dispatch or the next
        // dispatch from another method here.
        TrackHelper.track()
                .event(category, name)
                .with(tracker);
    }


    /**
     * 设置用户唯一标识
     *
     * @param uid
     */
    public static void trackUser(String uid) {
        Tracker tracker = getTracker();
        if (tracker == null) return;
        // The user id is attached to hits recorded after this call.
        tracker.setUserId(uid);
        tracker.dispatch();
    }


    /**
     * Returns null until init has run with non-empty values; the track methods then do nothing.
     */
    private static synchronized Tracker getTracker() {
        if (mTrafficTracker == null) {
            Log.e(TAG, "Tracker: library未正常初始化");
        }
        return mTrafficTracker;
    }

    public static Matomo getMatomo(Context context) {
        return Matomo.getInstance(context);
    }

    private static TrackerBuilder createTrackerConfig(String url, String id) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(id))
            return null;
        // A non-numeric id such as "12a" throws NumberFormatException out of init, and no new
        // tracker is assigned.
        int siteID = Integer.parseInt(id);
        return TrackerBuilder.createDefault(url, siteID);
    }


}
