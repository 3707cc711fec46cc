package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;

class ArtworkRequestFallback implements com.b.a.h.e<String, com.b.a.d.d.b.b_2> {

    final PlayingFragment owner;

    ArtworkRequestFallback(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(com.b.a.d.d.b.b_2 resource, String model, com.b.a.h.b.k<com.b.a.d.d.b.b_2> target, boolean isFirstResource, boolean isFromMemoryCache) {
        return false;
    }

    @Override
    public boolean a(Exception error, String model, com.b.a.h.b.k<com.b.a.d.d.b.b_2> target, boolean isFirstResource) {
        // Offline failures show no ad.
        if (AudioUtils.isNetworkConnected(owner.activity)) {
            // adVisible selects the flag passed to showFacebookNativeAd. Only the true path
            // catches its exceptions.
            if (owner.adVisible) {
                try {
                    owner.updateBanner(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                owner.updateBanner(false);
            }
        }
        return false;
    }
}
