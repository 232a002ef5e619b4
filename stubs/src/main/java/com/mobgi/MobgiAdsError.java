/*
 * Stand-in, not the real Mobgi SDK: only the members this library calls, see README.
 */
package com.mobgi;

public enum MobgiAdsError {
    NOT_INITIALIZED, NO_AD
}
