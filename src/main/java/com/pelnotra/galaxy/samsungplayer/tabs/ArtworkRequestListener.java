package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;

/**
 * On a failed load, asks the fragment for a native ad while online; success changes nothing.
 */
class ArtworkRequestListener implements com.b.a.h.e<String, com.b.a.d.d.b.b_2> {
    final PlayingFragment owner;
    final boolean retry;

    ArtworkRequestListener(PlayingFragment owner, boolean retry) {
        this.owner = owner;
        this.retry = retry;
    }

    @Override
    public boolean a(com.b.a.d.d.b.b_2 resource, String model, com.b.a.h.b.k<com.b.a.d.d.b.b_2> target, boolean isFirstResource, boolean isFromMemoryCache) {
        return false;
    }

    @Override
    public boolean a(Exception error, String model, com.b.a.h.b.k<com.b.a.d.d.b.b_2> target, boolean isFirstResource) {
        // Offline, a failure shows no ad.
        if (AudioUtils.isNetworkConnected(owner.activity)) {
            // Both branches pass the retry flag's value through unchanged.
            if (retry) {
                owner.updateBanner(true);
            } else {
                owner.updateBanner(false);
            }
        }
        return false;
    }
}
