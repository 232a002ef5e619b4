package com.elvatix.library.network;

import com.elvatix.library.network.volley.VolleyError;

/**
 * Receives the outcome of a request, on the main thread.
 */
public interface ResponseListener<T> {

    void onResponse(T response);

    void onError(VolleyError e);
}
