package com.zenbefen.android.factory.util;

import android.content.Context;
import android.widget.Toast;

import com.zenbefen.android.factory.R;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ValidateHelper {
    /**
     * False for an empty response, one that is not JSON, or an error object ({"ErrorCode": ...}).
     */
    public static boolean isHogeValidData(Context context, String response, boolean showToast) {
        boolean valid;
        try {
            Object value = new JSONTokener(response).nextValue();
            valid = !(value instanceof JSONObject && ((JSONObject) value).has("ErrorCode"));
        } catch (Exception e) {
            valid = false;
        }
        if (!valid && showToast) {
            showFailureError(context, context.getString(R.string.no_data));
        }
        return valid;
    }

    public static void showFailureError(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
