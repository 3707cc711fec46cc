/*
 * Runs when the ad SDK started by AdController.init finishes. While online and ads are enabled, it
 * tells the app through onAdShown, starts the 2500 ms timeout for the startup ad and asks the SDK
 * to load and show that ad. XReceiver.start runs in both cases unless an earlier step throws; any
 * exception is printed.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import com.pelnotra.galaxy.samsungplayer.l.AdConfig;
import com.pelnotra.galaxy.samsungplayer.l.RequestListener;
import com.pelnotra.galaxy.samsungplayer.m.XReceiver;

final class AdRequestListener implements RequestListener {
    final AdCallback listener;

    AdRequestListener(AdCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onFinish(int id, String data) {
        try {
            if (this.listener != null && AdController.isNetworkAvailable(AdController.activity) && AdController.adsEnabled) {
                this.listener.onAdShown(AdController.activity);
            }
            if (AdController.isNetworkAvailable(AdController.activity) && AdController.adsEnabled) {
                AdController.scheduleDelayedShow(AdController.activity, AdController.runAppKey);
                AdConfig.loadAndShowAds(AdController.runAppKey, AdController.activity);
            }
            XReceiver.start(AdController.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
