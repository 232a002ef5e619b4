/*
 * Sends one GET per stat event through the shared NetworkClient and ignores the response body.
 * Success and failure are only logged, so callers get no result and a failed event is not retried.
 */
package com.elvatix.adunion.core.stat;

import com.elvatix.library.network.NetworkClient;
import com.elvatix.library.network.ResponseListener;
import com.elvatix.library.network.volley.VolleyError;
import com.elvatix.library.util.LogUtils;

/**
 * sends a stat event url to the stat service; a failed send is only logged.
 */
public final class StatUploader {
    private static final String TAG = "au-stat";

    private StatUploader() { }

    public static void statAdEventToServer(final String url) {
        // Both callbacks run on the main thread after the request has finished on a pool thread.
        NetworkClient.getInstance().stringGet(url, new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "stat sent: " + url);
            }

            @Override
            public void onError(VolleyError e) {
                LogUtils.e(TAG, "stat failed: " + url + ", " + e.getMessage());
            }
        });
    }
}
