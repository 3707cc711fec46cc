// Part of the Facebook Audience Network stand-in: reports "no fill" to a listener on the main
// thread, the way a request that finds no ad ends.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoAd {
    static void report(final Ad ad, final AdListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
