package com.zenbefen.android.factory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zenbefen.android.api.ApiServer;
import com.zenbefen.android.factory.util.ConfigureUtils;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/**
 * The README's start: does the host's part (opens each screen with the intent Android would give it, the API
 * stand-in serving stubs/comments.json on loopback) and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Lets background requests answer and runs what they post to the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        }
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(android.R.id.title)).getText().toString();
    }

    static String rows(View list) {
        StringBuilder rows = new StringBuilder();
        ListView listView = (ListView) ((ViewGroup) list).getChildAt(1);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            rows.append("\n    ").append(((TextView) row.findViewById(android.R.id.text1)).getText())
                    .append(" | ").append(((TextView) row.findViewById(android.R.id.text2)).getText());
        }
        return rows.toString();
    }

    @Test
    public void start() throws Exception {
        HttpServer api = ApiServer.start(new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/comments.json")), "UTF-8")));
        ConfigureUtils.api_map.put("host", "http://127.0.0.1:" + api.getAddress().getPort() + "/");

        Bundle extra = new Bundle();
        extra.putString("title", "Local news");
        MAgentActivity feed = Robolectric.buildActivity(MAgentActivity.class, new Intent().putExtra("extra", extra)).setup().get();
        settle();
        TextView list = (TextView) ((ViewGroup) feed.findViewById(R.id.fl_main)).getChildAt(0);
        System.out.println("News feed: title \"" + title(feed) + "\", fl_main shows \"" + list.getText() + "\"");

        String json = "{\"title\":\"Rain tomorrow\",\"images\":[],\"clickUrl\":\"http://127.0.0.1/rain\"}";
        extra.putString("sign", "news");
        Activity page = Robolectric.buildActivity(MAgentWebViewContentActivity.class,
                new Intent().putExtra("json", json).putExtra("extra", extra)).setup().get();
        System.out.println("News detail: title \"" + title(page) + "\"");

        ModUserCenterStyle1MyCommentActivity comments = Robolectric.buildActivity(ModUserCenterStyle1MyCommentActivity.class).setup().get();
        settle();
        ViewGroup tabs = comments.findViewById(R.id.column_bar);
        System.out.println("My comments: title \"" + title(comments) + "\"");
        for (int tab = 0; tab < 2; tab++) {
            tabs.getChildAt(tab).performClick();
            settle();
            ViewGroup pager = comments.findViewById(R.id.view_pager);
            System.out.println("  tab \"" + ((TextView) tabs.getChildAt(tab)).getText() + "\":" + rows(pager.getChildAt(tab)));
        }
        api.stop(0);
    }
}
