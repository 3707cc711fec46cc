/*
 * Handles an art load for the service. A loaded bitmap becomes albumArt and the metadata is
 * updated at once; a null result starts a 300x300 bgr_app load handed to ArtUpdateCallback.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.loader.ArtworkLoadTask;
import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class DefaultArtCallback implements BitmapCallback {

    final MusicPlayerService service;

    DefaultArtCallback(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.service.albumArt = bitmap;
            this.service.updateMetadata();
        } else {
            new ArtworkLoadTask(this.service.getResources(), R.drawable.bgr_app, 300,
                    300, new ArtUpdateCallback(this)).execute();
        }
    }
}
