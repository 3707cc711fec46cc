// Stand-in for Google Analytics (GA v4 SDK): trackers keep the events they are sent in the log and
// send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(int configResId) {
        // Ignores the resource that the real SDK configures trackers from.
        return new Tracker();
    }
}
