// Stand-in for the ad-mediation SDK's ad configuration: it loads nothing from a network. Every
// request ends, on the main thread, with the listener's error callback ("no ad"), so the app's
// code after an ad goes on.
package com.pelnotra.galaxy.samsungplayer.l;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdConfig {
    static final String NO_AD = "No fill";
    private static AdsListener listener;

    public static void setDefaultAds(Context context, String name, String network, String unitId,
                                     int a, int b, int c, int d, int e, int f) {
    }

    public static void setAdListener(AdsListener adsListener) {
        listener = adsListener;
    }

    public static void loadAds(String name, Activity activity) {
        reportNoAd(name);
    }

    public static void loadAndShowAds(String name, Activity activity) {
        reportNoAd(name);
    }

    public static void showAds(String name, Activity activity) {
        reportNoAd(name);
    }

    private static void reportNoAd(final String name) {
        final AdsListener current = listener;
        if (current == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                current.onError(name, NO_AD);
            }
        });
    }
}
