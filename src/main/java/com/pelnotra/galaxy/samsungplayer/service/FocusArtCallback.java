/*
 * Receives the album art that AudioFocusListener requests after focus comes back. A loaded bitmap
 * is stored, the metadata is refreshed and any ducked volume goes back to 1.0. A null result falls
 * back to a 300x300 bgr_app load, and FocusArtUpdateCallback then does the refresh and the
 * restore.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.loader.ArtworkLoadTask;
import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class FocusArtCallback implements BitmapCallback {

    final AudioFocusListener owner;

    FocusArtCallback(AudioFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.owner.service.albumArt = bitmap;
            this.owner.service.updateMetadata();
            if (this.owner.service.volumeDucked) {
                this.owner.service.volumeDucked = false;
                this.owner.service.mediaPlayer.setVolume(1.0f, 1.0f);
            }

        } else {
            new ArtworkLoadTask(this.owner.service.getResources(), R.drawable.bgr_app, 300,
                    300, new FocusArtUpdateCallback(this)).execute();
        }
    }
}
