/*
 * Ad callback for the main activity: it asks for another ad once ads finish, shows the progress
 * bar while an ad is shown, refreshes the content when an ad is displayed, and hides the bar when
 * the ad closes.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.app.Activity;
import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.AdCallback;
import com.pelnotra.galaxy.samsungplayer.util.AdController;

class ViewVisibilityCallback implements AdCallback {
    final MainActivity activity;

    ViewVisibilityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsFinished() {
        AdController.loadAd(activity, "ads_in_app");

    }

    @Override
    public void onAdShown(Activity mActivity) {
        // The bar is skipped when it does not exist or the activity is already finishing.
        if (activity.progressBar != null && !activity.isFinishing()) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdDisplayed(Activity activity, String zoneId) {
        this.activity.refreshContent();
    }

    @Override
    public void onAdClosed(Activity activity) {
        if (this.activity.progressBar != null && !this.activity.isFinishing()) {
            this.activity.progressBar.setVisibility(View.GONE);

        }
    }
}
