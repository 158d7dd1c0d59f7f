package com.zenbefen.android.util;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.zenbefen.android.factory.util.Util;

import java.net.URL;

public class HGLNet {
    private final SQLiteDatabase fdb;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface SuccessResponseListener {
        void successResponse(String response);
    }

    public interface ErrorResponseListener {
        void errorResponse(String error);
    }

    public HGLNet(SQLiteDatabase fdb) {
        this.fdb = fdb;
        // The table is named after DBListBean, the table Util.find queries.
        fdb.execSQL("CREATE TABLE IF NOT EXISTS DBListBean (url TEXT PRIMARY KEY, data TEXT, save_time TEXT)");
    }

    public void request(String url, SuccessResponseListener success, ErrorResponseListener error) {
        new Thread(() -> {
            try {
                String response = Util.readText(new URL(url).openStream());
                // INSERT OR REPLACE keeps one row per URL, and the write happens before the
                // callback, so the cache already holds this body when success runs.
                fdb.execSQL("INSERT OR REPLACE INTO DBListBean VALUES (?, ?, ?)", new Object[]{url, response, System.currentTimeMillis()});
                handler.post(() -> success.successResponse(response));
            } catch (Exception e) {
                // Network and database failures both land here, with the exception message, which
                // may be null.
                handler.post(() -> error.errorResponse(e.getMessage()));
            }
        }).start();
    }
}
