/*
 * Glide request listener for the playing fragment that leaves successful loads alone. When a load
 * fails while the network is connected, it asks the fragment to update its banner. Both methods
 * return false, so Glide still applies its own success and failure handling.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;

class ArtworkRequestFallback implements RequestListener<String, GlideDrawable> {

    final PlayingFragment owner;

    ArtworkRequestFallback(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onException(Exception error, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // Without a network connection a failed load changes nothing.
        if (AudioUtils.isNetworkConnected(owner.activity)) {
            // adVisible selects the flag passed to updateBanner. Only the true path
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
        // False lets Glide go on to its normal failure handling for the target.
        return false;
    }
}
