package com.zenbefen.android.factory.base;

import com.zenbefen.android.factory.MAgentUtils;
import com.zenbefen.android.factory.util.ConfigureUtils;

import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.MatomoApplication;

public class BaseApplication extends MatomoApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ConfigureUtils.init(this);
        MAgentUtils.initMAgent(this);
    }

    @Override
    public TrackerBuilder onCreateTrackerConfig() {
        // Reads config_map, which stays empty until ConfigureUtils.init runs: in that case the URL
        // is null and the site id falls back to 1.
        return TrackerBuilder.createDefault(ConfigureUtils.config_map.get("matomo/url"),
                ConfigureUtils.getMultiNum(ConfigureUtils.config_map, "matomo/siteId", 1));
    }
}
