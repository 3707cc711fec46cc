/*
 * Listens to the Facebook banner that MainFragment loads. When that banner reports an error, this
 * listener replaces it in the same container with an AdMob banner and starts loading that one. The
 * other ad callbacks do nothing.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnotra.galaxy.samsungplayer.util.AesDecrypter;

class FacebookBannerListener implements AdListener {

    final MainFragment fragment;

    FacebookBannerListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs the whole swap inside a try block, so a failure while building the fallback is only
     * printed and the container is left empty.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            // Clearing the reference means MainFragment.onDestroy will not destroy the failed
            // Facebook view, which is removed from the container on the next line.
            fragment.facebookAdView = null;
            fragment.adContainer.removeAllViews();
            fragment.adMobView = new AdView(fragment.getContext());
            fragment.adMobView.setAdSize(AdSize.BANNER);
            String ad_unit_id = AesDecrypter.decrypt("", "");
            Log.d("", "" + ad_unit_id);
            // The unit id is set before loadAdMobBanner, which adds the view to the container and
            // calls loadAd.
            fragment.adMobView.setAdUnitId(ad_unit_id);
            fragment.loadAdMobBanner(fragment.adContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
