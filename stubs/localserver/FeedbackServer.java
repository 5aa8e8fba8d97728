// Stands in for the feedback server that remote.FeedbackRemote talks to (the code names no URL):
// GET /feedback?app=&user= answers the user's messages as a JSON array; POST /feedback?app=&user=
// with {"content","timestamp"} stores one user message and answers it. Replies are added with
// addReply. FeedbackServer.start() listens on a free port of this machine and sets the system
// property feedbackBaseUrl that FeedbackRemote reads.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FeedbackServer {
    private final HttpServer server;
    private final Map<String, List<Map<String, Object>>> messages = new LinkedHashMap<>();
    private int lastId = 0;

    private FeedbackServer(HttpServer server) { this.server = server; }

    /** Starts on a free port of this machine and sets feedbackBaseUrl. */
    public static FeedbackServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        FeedbackServer feedbackServer = new FeedbackServer(http);
        http.createContext("/feedback", feedbackServer::serve);
        http.start();
        System.setProperty("feedbackBaseUrl", "http://localhost:" + http.getAddress().getPort() + "/");
        return feedbackServer;
    }

    public void stop() { server.stop(0); }

    /** The messages stored for this user, oldest first. */
    public synchronized List<Map<String, Object>> messages(String user) {
        return messages.computeIfAbsent(user, k -> new ArrayList<>());
    }

    /** A reply from the developer, unread until the app shows it. */
    public synchronized Map<String, Object> addReply(String user, String content) {
        return add(user, "system", content, System.currentTimeMillis(), false);
    }

    private synchronized Map<String, Object> add(String user, String source, String content, long timestamp, boolean read) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", ++lastId);
        message.put("source", source);
        message.put("content", content);
        message.put("date", Instant.now().toString());
        message.put("timestamp", timestamp);
        message.put("read", read);
        message.put("sync", true);
        messages(user).add(message);
        return message;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String user = query.getOrDefault("user", "");
        int code = 200;
        Object answer;
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject fields = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (user.isEmpty() || !fields.has("content") || fields.get("content").getAsString().isEmpty()) {
                code = 400;
                answer = new LinkedHashMap<>();
            } else {
                answer = add(user, "user", fields.get("content").getAsString(), fields.get("timestamp").getAsLong(), true);
            }
        } else {
            synchronized (this) { answer = new ArrayList<>(messages(user)); }
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
    }
}
