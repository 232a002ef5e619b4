package com.elvatix.library.network.volley;

/**
 * The error a request ends with: an HTTP error status or a failure to reach the server.
 */
public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
