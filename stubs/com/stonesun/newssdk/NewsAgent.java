// Stand-in for the news SDK (not served).
package com.stonesun.newssdk;

import android.app.Activity;
import android.os.Bundle;

import com.stonesun.newssdk.fragment.NewsAFragment;

import java.util.HashMap;
import java.util.Map;

public class NewsAgent {
    public static ShareListener shareListener;
    public static Class<? extends Activity> contentViewActivity;
    private static final Map<String, NewsAFragment> fragments = new HashMap<>();

    public static void setShowShare(ShareListener listener, String name) {
        shareListener = listener;
    }

    public static void setContentViewActivity(Activity activity, String name) {
        contentViewActivity = activity.getClass();
    }

    public static void createDefaultRecomFragment(String type, String spotTag, String contentViewName) {
        Bundle args = new Bundle();
        args.putString("label", type + " " + spotTag);
        NewsAFragment fragment = new NewsAFragment();
        fragment.setArguments(args);
        fragments.put(type, fragment);
    }

    public static NewsAFragment getDefaultRecomFragment(String type) {
        return fragments.get(type);
    }
}
