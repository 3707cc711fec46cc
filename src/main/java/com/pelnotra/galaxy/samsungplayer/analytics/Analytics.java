/*
 * Sends Google Analytics event hits through one shared tracker built from the global_tracker XML
 * config. The constructor stores itself in a static field, so getInstance returns that object
 * until reset clears the field, and the next call then builds a new tracker. sendEvent sends only
 * while AudioUtils reports a network connection. Before each hit it sets the screen name, app
 * name, app id, referrer, SIM-country language and version on the tracker.
 */
package com.pelnotra.galaxy.samsungplayer.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;
import com.pelnotra.galaxy.samsungplayer.util.PrefsStore;
import com.pelnotra.galaxy.samsungplayer.util.TelephonyUtils;

public class Analytics {
    private static Analytics instance = null;
    private Tracker tracker;

    public Analytics(Context context) {
        this.tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker);
        instance = this;
    }

    public static Analytics getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        // No shared instance yet, so the constructor builds one and registers it as the shared
        // instance.
        return new Analytics(context);
    }

    public void reset() {
        instance = null;
    }

    public void sendEvent(Context context, String category, String action, String label) {
        if (AudioUtils.isNetworkConnected(context)) {
            this.tracker.setScreenName(category);
            this.tracker.setAppName(context.getResources().getString(R.string.app_name));
            this.tracker.setAppId("com.pelnotra.galaxy.samsungplayer");
            if (context != null) {
                this.tracker.setReferrer(PrefsStore.getReferrer(context));
                this.tracker.setLanguage(TelephonyUtils.getSimCountry(context));
                this.tracker.setAppVersion("80");
                this.tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
            }
        }
    }
}
