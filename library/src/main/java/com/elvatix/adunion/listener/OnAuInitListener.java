/*
 * Reports whether initialization succeeded, with a reason on failure.
 */
package com.elvatix.adunion.listener;

public interface OnAuInitListener {

    void onSucceed();

    void onFailed(String reason);

}
