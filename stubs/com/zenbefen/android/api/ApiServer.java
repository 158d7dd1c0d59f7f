// Stand-in for the app's API server (not reachable here): serves userInfo/comment on loopback from
// the comments it is given, honouring offset, count and reply_my (received comments carry "reply_my": 1).
package com.zenbefen.android.api;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    public static HttpServer start(JSONArray comments) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/userInfo/comment", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
            }
            int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
            int count = Integer.parseInt(query.getOrDefault("count", "20"));
            boolean received = "1".equals(query.get("reply_my"));
            JSONArray page = new JSONArray();
            for (int i = 0, n = 0; i < comments.length() && page.length() < count; i++) {
                JSONObject comment = comments.optJSONObject(i);
                if ((comment.optInt("reply_my") == 1) == received && n++ >= offset) {
                    page.put(comment);
                }
            }
            byte[] body = page.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
