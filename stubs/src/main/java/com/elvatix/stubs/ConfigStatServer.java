/*
 * Stand-in, not the real config and stat service: a small HTTP server on 127.0.0.1, see README.
 */
package com.elvatix.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * GET /service/sdk/config/home?app_id=ID answers the config in ID.json of the config folder, or an
 * error code for an unknown app id. GET /mobile_union/media.log records its query.
 * <p>
 * Run: java com.elvatix.stubs.ConfigStatServer CONFIG_FOLDER [PORT]
 * </p>
 */
public class ConfigStatServer {
    public static final int SUCCESS_CODE = 10000;
    public static final int UNKNOWN_APP_CODE = 40001;
    public static final String UNKNOWN_APP_MESSAGE = "Unknown app id";

    private final File configDir;
    private final List<String> statQueries = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public ConfigStatServer(File configDir) {
        this.configDir = configDir;
    }

    /**
     * @param port the port, 0 for any free one.
     * @return the base url, e.g. http://127.0.0.1:8765
     */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/service/sdk/config/home", this::config);
        server.createContext("/mobile_union/media.log", this::stat);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The queries of the stat events received, in order.
     */
    public List<String> getStatQueries() {
        return statQueries;
    }

    private void config(HttpExchange exchange) throws IOException {
        File file = new File(configDir, queryValue(exchange.getRequestURI().getRawQuery(), "app_id") + ".json");
        String body;
        if (file.isFile()) {
            String data = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            body = "{\"code\":" + SUCCESS_CODE + ",\"message\":\"success\",\"data\":" + data + "}";
        } else {
            body = "{\"code\":" + UNKNOWN_APP_CODE + ",\"message\":\"" + UNKNOWN_APP_MESSAGE + "\"}";
        }
        answer(exchange, body);
    }

    private void stat(HttpExchange exchange) throws IOException {
        statQueries.add(exchange.getRequestURI().getRawQuery());
        answer(exchange, "ok");
    }

    private static String queryValue(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ConfigStatServer server = new ConfigStatServer(new File(args[0]));
        System.out.println("config/stat stand-in at " + server.start(args.length > 1 ? Integer.parseInt(args[1]) : 8765));
    }
}
