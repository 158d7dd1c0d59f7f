// Stand-in for the Matomo SDK (not served).
package org.matomo.sdk.extra;

import android.app.Application;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

public abstract class MatomoApplication extends Application {
    private Tracker tracker;

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = onCreateTrackerConfig().build(Matomo.getInstance(this));
        }
        return tracker;
    }

    public abstract TrackerBuilder onCreateTrackerConfig();
}
