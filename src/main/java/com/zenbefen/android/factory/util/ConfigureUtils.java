package com.zenbefen.android.factory.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.zenbefen.android.factory.variable.Variable;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigureUtils {
    /**
     * init replaces this map rather than filling it, so references taken before init keep the old
     * empty map.
     */
    public static Map<String, String> config_map = new HashMap<>();
    public static Map<String, String> api_map = new HashMap<>();
    private static JSONObject modules = new JSONObject();

    public static void init(Context context) {
        try {
            JSONObject config = new JSONObject(Util.readText(context.getAssets().open("config.json")));
            config_map = toMap(config.optJSONObject("config"));
            api_map = toMap(config.optJSONObject("api"));
            // Unlike the optional "config" and "api" sections, a missing "modules" object throws
            // here and startup fails with IllegalStateException.
            modules = config.getJSONObject("modules");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Variable.ACTIONBAR_ALPHA = getMultiNum(config_map, "attrs/navBarAlpha", 255);
        Variable.MAGENT_SPOT_TAG = getMultiValue(config_map, "magent/spotTag", "");
    }

    public static Map<String, String> getModuleData(String sign) {
        return toMap(modules.optJSONObject(sign));
    }

    /**
     * Copies one level only: keys such as "attrs/navBarBackground" are whole keys, and nested
     * object or array values become their JSON text. A null object gives an empty map.
     */
    private static Map<String, String> toMap(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        if (object != null) {
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        }
        return map;
    }

    public static String getMultiValue(Map<String, String> map, String key, String defaultValue) {
        String value = map == null ? null : map.get(key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static int getMultiColor(Map<String, String> map, String key, String defaultValue) {
        return Color.parseColor(getMultiValue(map, key, defaultValue));
    }

    /**
     * "12" gives 12; a missing key with default 35 gives 35; "x" throws NumberFormatException.
     */
    public static int getMultiNum(Map<String, String> map, String key, int defaultValue) {
        return Integer.parseInt(getMultiValue(map, key, String.valueOf(defaultValue)));
    }

    public static float getMultiFloatNum(Map<String, String> map, String key, float defaultValue) {
        return Float.parseFloat(getMultiValue(map, key, String.valueOf(defaultValue)));
    }

    /**
     * With host "h/" and key "userInfo/comment" the result is "h/userInfo/comment?"; without a
     * "host" entry the text starts with "null".
     */
    public static String getUrl(Map<String, String> map, String key) {
        return map.get("host") + key + "?";
    }
}
