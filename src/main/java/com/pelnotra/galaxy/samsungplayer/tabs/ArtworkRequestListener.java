/*
 * Glide request listener that, when a load fails while the network is connected, updates the
 * playing fragment's banner with the flag fixed at construction. Both methods return false, so
 * Glide keeps its own handling of the result.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;

class ArtworkRequestListener implements RequestListener<String, GlideDrawable> {
    final PlayingFragment owner;
    final boolean retry;

    ArtworkRequestListener(PlayingFragment owner, boolean retry) {
        this.owner = owner;
        this.retry = retry;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onException(Exception error, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        if (AudioUtils.isNetworkConnected(owner.activity)) {
            // retry is handed on unchanged as the updateBanner argument.
            if (retry) {
                owner.updateBanner(true);
            } else {
                owner.updateBanner(false);
            }
        }
        return false;
    }
}
