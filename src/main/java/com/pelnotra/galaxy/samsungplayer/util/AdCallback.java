/*
 * Callbacks the ad code uses to report ad events and the activity back to the app.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import android.app.Activity;

public interface AdCallback {
    void onAdClosed(Activity activity);

    void onAdDisplayed(Activity activity, String adName);

    void onAdShown(Activity activity);

    void onAdsFinished();
}
