/*
 * Stand-in, not the real Mintegral SDK: only the members this library calls, see README.
 */
package com.mintegral.msdk.out;

/**
 * Present so that the library's check of the SDK by this class name finds it.
 */
public class MTGInterstitialHandler {
}
