package com.zenbefen.android.factory.util;

import com.zenbefen.android.factory.bean.MyCommentBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class UserCenterJsonUtil {
    public static ArrayList<MyCommentBean> getCommentList(String json) {
        ArrayList<MyCommentBean> list = new ArrayList<>();
        try {
            // On a parse error the beans read so far are returned: "[{"content":"a"},5]" yields
            // one bean, then fails at index 1. Text that is not an array gives an empty list,
            // never null.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                MyCommentBean bean = new MyCommentBean();
                bean.content = obj.optString("content");
                bean.title = obj.optString("title");
                bean.create_time = obj.optString("create_time");
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
