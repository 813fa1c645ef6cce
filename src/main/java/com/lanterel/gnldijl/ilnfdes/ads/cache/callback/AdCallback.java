/*
 * Told when an interstitial show ends, or at once if none is cached.
 */
package com.lanterel.gnldijl.ilnfdes.ads.cache.callback;

public interface AdCallback {
    void onComplete();
}
