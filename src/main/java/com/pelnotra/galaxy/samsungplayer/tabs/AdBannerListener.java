/*
 * Shows or hides a banner's container as an AdMob ad loads or fails. A successful load makes the
 * layout visible and a failed load sets it to GONE, while the other ad events do nothing beyond
 * the base class.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdBannerListener extends AdListener {
    final MainFragment parent;
    final LinearLayout layout;

    AdBannerListener(MainFragment parent, LinearLayout layout) {
        this.parent = parent;
        this.layout = layout;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A null layout is tolerated, and then both load outcomes are ignored.
        if(layout != null) {
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        if (layout != null)
            layout.setVisibility(View.VISIBLE);
    }
}
