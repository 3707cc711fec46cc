/*
 * Pause-notification counterpart of SongArtCallback. A loaded bitmap goes straight to
 * showPauseNotification, while null starts a 150x150 ico_item_song load passed to
 * SongArtFallbackUpdateCallback. If that load also yields null, no pause notification is shown.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.loader.ArtworkLoadTask;
import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class SongArtFallbackCallback implements BitmapCallback {

    final MusicPlayerService service;

    SongArtFallbackCallback(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.service.showPauseNotification(bitmap);
        } else {
            new ArtworkLoadTask(this.service.getResources(), R.drawable.ico_item_song, 150,
                    150, new SongArtFallbackUpdateCallback(this)).execute();
        }
    }
}
