/*
 * register() puts MediaStoreProvider behind the media authority, so MediaStore audio URIs resolve
 * to it. add() inserts one audio row through the application's content resolver and returns its
 * id. titles() joins a song list into a comma string so assertions stay short.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.provider.MediaStore;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.stubs.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Fills the media-store stand-in with the songs a test makes. */
public final class MediaStoreSongs {

    static void register() {
        // Package-private, so only tests in this package can register the provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    public static long add(String title, String artist, String album, String path, long duration, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, album);
        values.put(MediaStore.Audio.Media.DATA, path);
        values.put(MediaStore.Audio.Media.DURATION, duration);
        values.put(MediaStore.Audio.Media.DATE_ADDED, dateAdded);
        // The modified date is set equal to the added date.
        values.put(MediaStore.Audio.Media.DATE_MODIFIED, dateAdded);
        // The id is the last path segment of the URI that the insert returns.
        return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
    }

    static String titles(ArrayList<SongsMusicStructEnity> songs) {
        StringBuilder titles = new StringBuilder();
        for (SongsMusicStructEnity song : songs) {
            // Commas go only between names, so an empty list gives an empty string.
            titles.append(titles.length() == 0 ? "" : ",").append(song.getNameSong());
        }
        return titles.toString();
    }
}
