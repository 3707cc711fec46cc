// Stand-in for Google Analytics' Tracker: each hit is written to the log with the tracker's
// fields; nothing is sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    /**
     * Fields use plain names, not the &-prefixed parameter keys that the real tracker stores, so
     * logged hits differ from real ones.
     */
    private final Map<String, String> fields = new TreeMap<String, String>();

    Tracker() {
    }

    public void setScreenName(String screenName) {
        fields.put("screenName", screenName);
    }

    public void setAppName(String appName) {
        fields.put("appName", appName);
    }

    public void setAppId(String appId) {
        fields.put("appId", appId);
    }

    public void setReferrer(String referrer) {
        fields.put("referrer", referrer);
    }

    public void setLanguage(String language) {
        fields.put("language", language);
    }

    public void setAppVersion(String appVersion) {
        fields.put("appVersion", appVersion);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new TreeMap<String, String>(fields);
        all.putAll(hit);
        Log.i("GoogleAnalytics", "hit " + all);
    }
}
