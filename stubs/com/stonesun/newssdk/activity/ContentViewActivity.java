// Stand-in for the news SDK (not served).
package com.stonesun.newssdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.stonesun.newssdk.NewsAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentViewActivity extends Activity {
    public String getJson() {
        return getIntent().getStringExtra("json");
    }

    public void showView() {
        TextView view = new TextView(this);
        view.setText(getJson());
        ((ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)).addView(view);
    }

    public void share(String shareType) throws JSONException {
        JSONObject json = new JSONObject(getJson());
        JSONArray images = json.optJSONArray("images");
        Bundle bundle = new Bundle();
        bundle.putString("title", json.optString("title"));
        bundle.putString("content", json.optString("description"));
        bundle.putString("link", json.optString("clickUrl"));
        bundle.putString("pic_url", images == null ? "" : images.optString(0));
        bundle.putString("share_type", shareType);
        NewsAgent.shareListener.onShare(this, bundle);
    }
}
