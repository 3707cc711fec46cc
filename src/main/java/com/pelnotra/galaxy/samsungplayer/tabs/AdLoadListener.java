/*
 * Receives the result of a native ad load for a tracks fragment. On load, the ad is rendered into
 * a native view of height 300 and stored on the fragment. That view is passed to the tracks
 * adapter only if the adapter already exists. Errors, clicks, impressions and media downloads are
 * ignored.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

class AdLoadListener implements NativeAdListener {

    final TracksFragment fragment;
    final NativeAd nativeAd;

    AdLoadListener(TracksFragment fragment, NativeAd nativeAd) {
        this.fragment = fragment;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(final Ad ad) {

        try {
            // bannerView is kept on the fragment even when no adapter exists yet.
            fragment.bannerView = NativeAdView.render(fragment.context, nativeAd, NativeAdView.Type.HEIGHT_300);

            if (fragment.tracksAdapter != null) {
                fragment.tracksAdapter.setBannerView(fragment.bannerView);
            }
        } catch (Exception ex) {
            // If render throws, fragment.bannerView keeps its earlier value, and the exception is
            // printed instead of leaving the callback.
            ex.printStackTrace();
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

}
