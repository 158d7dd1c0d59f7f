package com.zenbefen.android.factory.util;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.zenbefen.android.util.HGLNet;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs off the main thread and answers on it; each successful response is cached under its URL.
 */
public class DataRequestUtil {
    private final SQLiteDatabase fdb;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DataRequestUtil(SQLiteDatabase fdb) {
        this.fdb = fdb;
        fdb.execSQL("CREATE TABLE IF NOT EXISTS DBListBean (url TEXT PRIMARY KEY, data TEXT, save_time TEXT)");
    }

    public void request(String url, HGLNet.SuccessResponseListener success, HGLNet.ErrorResponseListener error) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                String response = Util.readText(connection.getInputStream());
                ContentValues values = new ContentValues();
                values.put("url", url);
                values.put("data", response);
                values.put("save_time", String.valueOf(System.currentTimeMillis()));
                fdb.insertWithOnConflict("DBListBean", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                handler.post(() -> success.successResponse(response));
            } catch (Exception e) {
                handler.post(() -> error.errorResponse(e.getMessage()));
            }
        }).start();
    }
}
