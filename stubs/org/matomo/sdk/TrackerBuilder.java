// Stand-in for the Matomo SDK (not served).
package org.matomo.sdk;

public class TrackerBuilder {
    private final String url;
    private final int siteId;

    private TrackerBuilder(String url, int siteId) {
        this.url = url;
        this.siteId = siteId;
    }

    public static TrackerBuilder createDefault(String url, int siteId) {
        return new TrackerBuilder(url, siteId);
    }

    /**
     * Ignores matomo, unlike the real builder.
     */
    public Tracker build(Matomo matomo) {
        return new Tracker(url, siteId);
    }
}
