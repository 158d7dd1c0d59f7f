package com.zenbefen.android.factory.util;

import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenbefen.android.factory.bean.DBListBean;

import java.io.InputStream;
import java.util.Scanner;

public class Util {
    public static int toDip(float dip) {
        // Rounds to the nearest pixel using the system density: at density 2, toDip(48) is 96.5,
        // truncated to 96.
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static String getImageUrlByWidthHeight(String url, int width, int height) {
        // "pic.jpg" with 100 and 80 gives "pic.jpg?width=100&height=80"; "pic.jpg?v=2" gets "&"
        // instead; an empty url gives "".
        return isEmpty(url) ? "" : url + (url.contains("?") ? "&" : "?") + "width=" + width + "&height=" + height;
    }

    public static DBListBean find(SQLiteDatabase fdb, Class<?> table, String url) {
        // The table name is the class's simple name, so DBListBean.class reads HGLNet's table; no
        // row for the url gives null.
        try (Cursor cursor = fdb.query(table.getSimpleName(), new String[]{"data", "save_time"}, "url=?", new String[]{url}, null, null, null)) {
            return cursor.moveToFirst() ? new DBListBean(cursor.getString(0), cursor.getString(1)) : null;
        }
    }

    public static String readText(InputStream in) {
        // \A matches only at the start of input, so the whole stream is one token; closing the
        // Scanner closes the stream.
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
}
