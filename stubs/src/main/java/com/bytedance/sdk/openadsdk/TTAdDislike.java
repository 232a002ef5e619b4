/*
 * Stand-in, not the real ByteDance (TouTiao) ad SDK: only the members this library calls, see README.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
