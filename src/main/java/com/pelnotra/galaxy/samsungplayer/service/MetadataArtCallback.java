/*
 * Fills a builder supplied by the caller with art. A loaded bitmap replaces the service's
 * albumArt. Whatever albumArt is then current, which may be the earlier one or null, is written
 * under the display-icon, album-art and art keys.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class MetadataArtCallback implements BitmapCallback {

    final MusicPlayerService service;
    final MediaMetadataCompat.Builder builder;

    MetadataArtCallback(MusicPlayerService service, MediaMetadataCompat.Builder builder) {
        this.service = service;
        this.builder = builder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.service.albumArt = bitmap;
        }
        // This callback only fills the builder; it never builds or sets the metadata.
        this.builder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON,
                this.service.albumArt);
        this.builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                this.service.albumArt);
        this.builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART,
                this.service.albumArt);
    }
}
