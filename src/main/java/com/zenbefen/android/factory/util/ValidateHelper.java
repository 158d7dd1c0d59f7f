package com.zenbefen.android.factory.util;

import android.content.Context;
import android.widget.Toast;

import com.zenbefen.android.factory.R;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ValidateHelper {
    public static boolean isHogeValidData(Context context, String response, boolean showToast) {
        try {
            Object value = new JSONTokener(response).nextValue();
            // Any JSON value passes, including arrays and plain values, unless it is an object
            // with an "ErrorCode" key.
            return !(value instanceof JSONObject && ((JSONObject) value).has("ErrorCode"));
        } catch (Exception e) {
            // Unparseable text returns false; the no_data toast shows only when showToast is set.
            if (showToast) {
                showFailureError(context, context.getString(R.string.no_data));
            }
            return false;
        }
    }

    public static void showFailureError(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
