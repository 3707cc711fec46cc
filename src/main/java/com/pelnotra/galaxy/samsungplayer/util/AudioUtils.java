/*
 * Static helpers that ask Android services for the network state and audio effect support, and
 * that build album art content URIs; none of them keeps any state.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import android.content.ContentUris;
import android.content.Context;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Virtualizer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * Checks of the device's network and audio effects, and the album art location.
 */
public class AudioUtils {
    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as not connected.
        NetworkInfo active = manager == null ? null : manager.getActiveNetworkInfo();
        return active != null && active.isConnected();
    }

    /** True when the device offers an equalizer effect. */
    public static boolean isEqualizerAvailable() {
        AudioEffect.Descriptor[] effects = AudioEffect.queryEffects();
        if (effects != null) {
            for (AudioEffect.Descriptor descriptor : effects) {
                // Matches on the effect type, so any equalizer implementation on the device
                // counts.
                if (AudioEffect.EFFECT_TYPE_EQUALIZER.equals(descriptor.type)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isVirtualizerStrengthSupported(Virtualizer virtualizer) {
        // The Virtualizer must be non-null and not yet released when this is called.
        return virtualizer.getStrengthSupported();
    }

    public static Uri getAlbumArtUri(long albumId) {
        // albumId becomes the last path segment, so album 42 gives the albumart URI ending in /42.
        return ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
    }
}
