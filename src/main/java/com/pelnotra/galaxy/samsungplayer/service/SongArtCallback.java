/*
 * Shows the play notification with the loaded song art. A null result retries with the 150x150
 * ico_item_song drawable, which SongArtUpdateCallback shows, so a notification appears unless both
 * loads fail.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.loader.ArtworkLoadTask;
import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class SongArtCallback implements BitmapCallback {

    final MusicPlayerService service;

    SongArtCallback(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.service.showPlayNotification(bitmap);
        } else {
            new ArtworkLoadTask(this.service.getResources(), R.drawable.ico_item_song, 150,
                    150, new SongArtUpdateCallback(this)).execute();
        }

    }
}
