// Stand-in for the app's API server (not reachable here): serves userInfo/comment on loopback;
// received comments carry "reply_my": 1.
package com.zenbefen.android.api;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static int param(String query, String name, int otherwise) {
        Matcher matcher = Pattern.compile("(^|&)" + name + "=(\\d+)").matcher(query);
        return matcher.find() ? Integer.parseInt(matcher.group(2)) : otherwise;
    }

    public static HttpServer start(JSONArray comments) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/userInfo/comment", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            int offset = param(query, "offset", 0);
            int received = param(query, "reply_my", 0);
            JSONArray page = new JSONArray();
            for (int i = 0, n = 0; i < comments.length() && page.length() < param(query, "count", 20); i++) {
                JSONObject comment = comments.optJSONObject(i);
                if (comment.optInt("reply_my") == received && n++ >= offset) {
                    page.put(comment);
                }
            }
            byte[] body = page.toString().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
