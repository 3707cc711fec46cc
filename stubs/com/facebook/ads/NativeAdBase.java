// Stand-in for Facebook Audience Network's NativeAdBase: a load ends with onError ("no fill"), so
// the ad is never loaded and has no texts.
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag {
        NONE
    }

    private NativeAdListener listener;

    /**
     * The context and placement id are ignored here.
     */
    NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoAd.report(this, listener);
    }

    /**
     * The cache flag is ignored in this stub.
     */
    public void loadAd(MediaCacheFlag flag) {
        loadAd();
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }
}
