/*
 * Stand-in, not the real ByteDance (TouTiao) ad SDK: only the members this library calls, see README.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() { }
}
