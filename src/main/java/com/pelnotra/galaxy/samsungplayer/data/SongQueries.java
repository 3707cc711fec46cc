/*
 * Builds the Recently added list straight from the media store, sorted by DATE_ADDED descending.
 * That is why it cannot use querySongs, which always sorts by title.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

/**
 * The "Recently added" playlist: music rows, newest first.
 */
public class SongQueries {

    /**
     * Never null.
     */
    public static ArrayList<SongsMusicStructEnity> queryRecentlyAdded(Context context) {
        // Same music filter and columns as querySongs, only with a different sort.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                SongCursorLoader.SONG_COLUMNS, AudioColumns.IS_MUSIC + " != 0", null,
                AudioColumns.DATE_ADDED + " DESC");
        // Read fully first, because toSongs leaves the cursor open for the close below.
        ArrayList<SongsMusicStructEnity> songs = SongCursorLoader.toSongs(cursor, AudioColumns._ID, -1);
        if (cursor != null) {
            cursor.close();
        }
        return songs;
    }
}
