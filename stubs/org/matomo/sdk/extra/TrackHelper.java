// Stand-in for the Matomo SDK (not served).
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

public class TrackHelper {
    private String hit = "";

    public static TrackHelper track() {
        return new TrackHelper();
    }

    private TrackHelper add(String name, Object value) {
        hit += (hit.isEmpty() ? "" : " ") + name + "=" + value;
        return this;
    }

    public TrackHelper screen(String path) {
        return add("url", path);
    }

    public TrackHelper title(String title) {
        return add("title", title);
    }

    public TrackHelper event(String category, String action) {
        return add("event", category + "/" + action);
    }

    /**
     * Adds nothing, unlike Matomo, which reports an app download once per version.
     */
    public TrackHelper download() {
        return this;
    }

    public TrackHelper identifier(DownloadTracker.Extra extra) {
        return add("download", extra.buildExtraIdentifier());
    }

    public void with(Tracker tracker) {
        tracker.track(hit);
    }
}
