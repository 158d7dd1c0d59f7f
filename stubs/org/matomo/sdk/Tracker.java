// Stand-in for the Matomo SDK (not served): dispatch() logs the hits (tag "Matomo").
package org.matomo.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    private final String url;
    private final int siteId;
    private String userId;
    private String visitorId;
    private final List<String> waiting = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();

    public interface Callback {
        void onTrack(String hit);
    }

    Tracker(String url, int siteId) {
        this.url = url;
        this.siteId = siteId;
    }

    public void track(String hit) {
        hit = "site=" + siteId + " " + hit + " uid=" + userId + " vid=" + visitorId;
        for (Callback callback : callbacks) {
            callback.onTrack(hit);
        }
        waiting.add(hit);
    }

    /**
     * Only logs and clears the queue; the real tracker posts queued hits to the Matomo server and
     * also dispatches them on a timer.
     */
    public void dispatch() {
        for (String hit : waiting) {
            Log.i("Matomo", url + " " + hit);
        }
        waiting.clear();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVisitorId(String visitorId) {
        if (!visitorId.matches("[0-9a-fA-F]{16}")) {
            throw new IllegalArgumentException("visitor id: " + visitorId);
        }
        this.visitorId = visitorId;
    }

    public void addTrackingCallback(Callback callback) {
        callbacks.add(callback);
    }
}
