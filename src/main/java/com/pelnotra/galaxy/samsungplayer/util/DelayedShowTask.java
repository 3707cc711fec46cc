/*
 * Timeout scheduled by AdController.scheduleDelayedShow. For an ordinary ad that is still pending
 * and not loaded, it clears the ad's state and releases the waiting screen with onAdClosed and
 * onAdDisplayed. For the startup ad it only drops the pending mark and sends onAdClosed. Nothing
 * happens when either the listener or the activity is null.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import android.app.Activity;

final class DelayedShowTask implements Runnable {
    final Activity activity;
    final String adName;

    DelayedShowTask(Activity activity, String adName) {
        this.activity = activity;
        this.adName = adName;
    }

    @Override
    public void run() {
        if (AdController.listener != null && this.activity != null) {
            if (this.adName == null || !this.adName.equals(AdController.runAppKey)) {
                // A loaded ad is left alone here, because AdLoadListener already showed it when
                // its load finished.
                if (AdController.isPending(this.adName) && !AdController.isLoaded(this.adName)) {
                    AdController.clearState(this.adName);
                    AdController.listener.onAdClosed(this.activity);
                    AdController.listener.onAdDisplayed(this.activity, this.adName);
                }
                return;
            }
            AdController.removePending(this.adName);
            AdController.listener.onAdClosed(this.activity);
        }
    }
}
