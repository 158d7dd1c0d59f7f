// Stand-in for the Matomo SDK (not served).
package org.matomo.sdk;

import android.content.Context;

public class Matomo {
    private static final Matomo instance = new Matomo();

    public static Matomo getInstance(Context context) {
        return instance;
    }
}
