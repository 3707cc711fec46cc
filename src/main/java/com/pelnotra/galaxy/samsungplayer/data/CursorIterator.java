/*
 * Bridges a raw history cursor to PlaylistLoadCallback by reading it through SongCursorLoader,
 * with the media _ID as the song id.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import android.database.Cursor;
import android.provider.MediaStore;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

/**
 * Turns a history playlist cursor from PlaylistCursorLoader into songs, in cursor order.
 */
public class CursorIterator {

    /**
     * Closes the cursor and hands the songs on; a null cursor gives an empty list.
     */
    public static void iterate(Cursor cursor, PlaylistLoadCallback callback) {
        // toSongs leaves the cursor open, so every row is read before the close below. -1 is
        // stored as each song's playlist id.
        ArrayList<SongsMusicStructEnity> songs = SongCursorLoader.toSongs(cursor, MediaStore.Audio.Media._ID, -1);
        if (cursor != null) {
            cursor.close();
        }
        // Runs on the calling thread, after the cursor is closed.
        callback.onSongsLoaded(songs);
    }
}
