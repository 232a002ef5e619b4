/*
 * Runs HTTP GETs for the library on a cached thread pool and delivers each result to a listener by
 * posting it to the main looper. stringGet submits the work, and resolve can swap the url's scheme
 * and host for the server property. get opens the connection with fixed timeouts, treats a status
 * of 400 or more as an error and reads the whole body as UTF-8. I/O failures and error statuses
 * both become a VolleyError that goes to onError.
 */
package com.elvatix.library.network;

import android.content.Context;

import com.elvatix.library.network.volley.VolleyError;
import com.elvatix.library.util.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * http client: requests run off the main thread and answer on it.
 * <p>
 * The system property {@value #SERVER_PROPERTY} (e.g. http://127.0.0.1:8765), when set, sends every
 * request to that scheme and host instead of the url's own.
 * </p>
 */
public class NetworkClient {
    public static final String SERVER_PROPERTY = "adunion.server";
    private static final int TIMEOUT_MS = 10000;

    /**
     * A cached pool gives each concurrent request its own thread, reuses idle ones and has no
     * upper bound.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private Context context;

    private static class SingletonHolder {
        private static final NetworkClient INSTANCE = new NetworkClient();
    }

    private NetworkClient() { }

    public static NetworkClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * GET the url and hand its body, as a string, to the listener.
     */
    public void stringGet(final String url, final ResponseListener<String> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The property is read on every request, so changing it affects the next call.
                    final String body = get(resolve(url));
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // There is no null check on listener, so callers must pass one or this
                            // throws on the main thread.
                            listener.onResponse(body);
                        }
                    });
                } catch (final VolleyError e) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        });
    }

    private static String resolve(String url) throws VolleyError {
        String server = System.getProperty(SERVER_PROPERTY);
        // When the property is unset or empty, the url is used unchanged.
        if (server == null || server.isEmpty()) {
            return url;
        }
        try {
            // getFile() is the path with the query.
            return server + new URL(url).getFile();
        } catch (IOException e) {
            // A malformed url is an IOException, so it reaches onError instead of escaping on the
            // pool thread.
            throw new VolleyError(e);
        }
    }

    private static String get(String url) throws VolleyError {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // getResponseCode sends the request and waits for the status line, bounded by both
            // timeouts.
            int status = connection.getResponseCode();
            // A status of 400 or more fails with only the code, and the error body is not read.
            if (status >= 400) {
                throw new VolleyError("HTTP " + status);
            }
            // The stream is closed by try-with-resources before the finally block disconnects.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the response declares.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new VolleyError(e);
        } finally {
            if (connection != null) {
                // This runs on success and on every failure path, releasing the connection.
                connection.disconnect();
            }
        }
    }
}
