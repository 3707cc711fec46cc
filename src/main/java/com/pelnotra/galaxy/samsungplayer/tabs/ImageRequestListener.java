/*
 * Glide request listener that switches the playing fragment between the album header and the
 * native ad banner depending on whether an image loaded. A successful load shows the header and
 * hides the banner. On failure adVisible decides: when it is set the header is shown, otherwise
 * the fragment's adView is moved into the emptied banner container in place of the header.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageRequestListener implements RequestListener<String, GlideDrawable> {
    final PlayingFragment owner;

    ImageRequestListener(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        owner.bannerContainer.setVisibility(View.GONE);
        owner.albumHeader.setVisibility(View.VISIBLE);
        // False leaves displaying the resource to Glide.
        return false;
    }

    @Override
    public boolean onException(Exception error, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        if (owner.adVisible) {
            owner.bannerContainer.setVisibility(View.GONE);
            owner.albumHeader.setVisibility(View.VISIBLE);
        } else {
            // adView is detached from its current parent first so that addView below can take it.
            if (owner.adView != null && owner.adView.getParent() != null) {
                ((ViewGroup) owner.adView.getParent()).removeView(owner.adView);
            }
            // With a null adView neither the banner nor the header changes.
            if (owner.adView != null && owner.adView.getParent() == null) {
                owner.bannerContainer.removeAllViews();
                owner.bannerContainer.setVisibility(View.VISIBLE);
                owner.albumHeader.setVisibility(View.GONE);
                owner.bannerContainer.addView(owner.adView);
            }
        }
        return false;
    }
}
