/*
 * Puts a native ad into the playing fragment's banner container when it loads. On the first load
 * it renders the fragment's nativeAd as a 300-high native view and detaches that view from any
 * parent. It then shows the container holding only the ad in place of the album header. Clicks,
 * errors, impressions and media downloads are ignored.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

class FacebookNativeAdListener implements NativeAdListener {
    final PlayingFragment owner;

    FacebookNativeAdListener(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // Rendering happens only while adView is null, so later load events keep the view
            // already in place.
            if (owner.adView == null) {
                owner.adView = NativeAdView.render(owner.activity, owner.nativeAd, NativeAdView.Type.HEIGHT_300);
                if (owner.nativeAd.isAdLoaded() && owner.adView != null && owner.adView.getParent() != null) {
                    ((ViewGroup) owner.adView.getParent()).removeView(owner.adView);
                }
                // Only a parentless view is added, since addView rejects a child that already has
                // a parent.
                if (owner.adView != null && owner.adView.getParent() == null) {
                    owner.bannerContainer.removeAllViews();
                    owner.bannerContainer.setVisibility(View.VISIBLE);
                    owner.albumHeader.setVisibility(View.GONE);
                    owner.bannerContainer.addView(owner.adView);
                }
            }
        } catch (Exception e) {
            // A failure while rendering or attaching is only printed, and the banner area keeps
            // its previous state.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
