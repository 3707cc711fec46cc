/*
 * Receives ad SDK results and moves ad names through AdController's sets. Each callback first
 * sends onAdClosed. A load marks the name loaded and shows it at once if showAd already asked for
 * it. An error may retry the load or release the waiting screen. A dismissal clears the name,
 * preloads it again and lets the app go on. The startup ad is never shown from here; its load, or
 * any error whose text lacks "Not have", ends with onAdsFinished.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import android.util.Log;

import com.pelnotra.galaxy.samsungplayer.l.AdsListener;

final class AdLoadListener implements AdsListener {
    final AdCallback listener;

    AdLoadListener(AdCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onLoaded(String name) {
        Log.e("TAG", "onLoaded: " +name );
        if (this.listener != null) {
            this.listener.onAdClosed(AdController.activity);
        }
        AdController.markLoaded(name);
        AdController.removeRequested(name);
        if (AdController.isPending(name) && AdController.adsEnabled && !name.equals(AdController.runAppKey)) {
            AdController.showLoadedAd(AdController.activity, name);
        }
        if (name.equals(AdController.runAppKey) && this.listener != null) {
            this.listener.onAdsFinished();
        }
    }

    @Override
    public void onError(String type, String name) {
        if (this.listener != null) {
            this.listener.onAdClosed(AdController.activity);
        }
        // Here type is the ad name and name is the error text; an error containing "Not have" is
        // neither marked nor retried.
        if (!name.contains(AdController.MSG_NOT_HAVE)) {
            AdController.markFailed(type);
            if (this.listener != null && !type.equals(AdController.runAppKey)) {
                // A screen is waiting when the ad was shown, or is both requested and pending:
                // clear its state, reset the fail count and release the screen.
                if (AdController.isShown(type) || (AdController.isRequested(type) && AdController.isPending(type))) {
                    AdController.clearState(type);
                    AdController.failCount = 0;
                    this.listener.onAdDisplayed(AdController.activity, type);
                } else {
                    // Otherwise retry while fewer than 2 errors have been counted: failCount 0 and
                    // 1 retry, 2 does not. A "Not time" error only drops the requested mark,
                    // without reloading.
                    if (AdController.failCount < 2 && AdController.adsEnabled && AdController.isRequested(type)) {
                        AdController.removeRequested(type);
                        if (!name.contains(AdController.MSG_NOT_TIME)) {
                            AdController.loadAd(AdController.activity, type);
                        }
                    }
                    AdController.failCount++;
                }
            }
            if (type.equals(AdController.runAppKey)) {
                AdController.clearState(type);
                if (this.listener != null) {
                    this.listener.onAdsFinished();
                }
            }
        }
    }

    @Override
    public void onDismissed(String name) {
        if (this.listener != null) {
            this.listener.onAdClosed(AdController.activity);
        }
        AdController.clearState(name);
        // The startup ad is only cleared; any other ad is reloaded while ads are enabled, and the
        // app is released.
        if (this.listener != null && !name.equals(AdController.runAppKey)) {
            if (AdController.adsEnabled) {
                AdController.loadAd(AdController.activity, name);
            }
            this.listener.onAdDisplayed(AdController.activity, name);
        }
    }
}
