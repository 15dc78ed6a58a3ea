// Replacement for the app's server (it can't be had here): a small HTTP server on this machine's
// loopback for RemoteChecker (GET /remote: "false" for the channels started as ads-off, "true" for
// others) and FeedbackSender (POST /feedback: keeps each form it gets, in order).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

public class BackendServer {
    private final HttpServer server;
    private final List<String> adsOffChannels;
    private final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());

    /** Binds to the loopback address on port (0 for a free one). */
    public BackendServer(int port, String... adsOffChannels) throws IOException {
        this.adsOffChannels = Arrays.asList(adsOffChannels);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/remote", exchange -> {
            String channel = parse(exchange.getRequestURI().getRawQuery()).get("channel");
            answer(exchange, 200, String.valueOf(!this.adsOffChannels.contains(channel)));
        });
        server.createContext("/feedback", exchange -> {
            Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String message = form.get("message");
            if (message == null || message.isEmpty()) {
                answer(exchange, 400, "message missing");
                return;
            }
            feedbacks.add(form);
            System.out.println("feedback: " + form);
            answer(exchange, 200, "ok");
        });
        server.start();
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Each feedback form received, in order. */
    public List<Map<String, String>> getFeedbacks() {
        return feedbacks;
    }

    public void stop() {
        server.stop(0);
    }
}
