/*
 * Writes media store playlists through the ContentResolver on the calling thread. createPlaylist
 * checks the name first and inserts only when it is free, always reporting to the callback.
 * addSongsToPlaylist counts the existing members and bulk-inserts new rows numbered after them.
 */
package com.pelnotra.galaxy.samsungplayer.playlist;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Writes the media store playlists: creates one and adds songs to it.
 */
public class PlaylistSongsManager {

    /**
     * Reports the new playlist's id, or -1 when a playlist of that name exists or the insert fails.
     */
    public static void createPlaylist(Context context, String name, PlaylistIdCallback callback) {
        // Stays -1 unless the insert returns a URI.
        long playlistId = -1;
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Audio.Playlists._ID}, MediaStore.Audio.Playlists.NAME + "=?",
                new String[] {name}, null);
        // The name match is exact, through a selection argument. A null cursor counts as no match,
        // so the insert is still tried.
        boolean exists = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        if (!exists) {
            // The date columns hold seconds, hence the division by 1000.
            long now = System.currentTimeMillis() / 1000;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Playlists.NAME, name);
            values.put(MediaStore.Audio.Playlists.DATE_ADDED, now);
            values.put(MediaStore.Audio.Playlists.DATE_MODIFIED, now);
            Uri uri = context.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                // parseId reads the trailing number of the returned URI as the new id.
                playlistId = ContentUris.parseId(uri);
            }
        }
        callback.onPlaylistCreated(playlistId);
    }

    /**
     * Appends the songs after the playlist's current members, in the given order.
     */
    public static void addSongsToPlaylist(Context context, long[] songIds, long playlistId) {
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        Cursor cursor = context.getContentResolver().query(uri,
                new String[] {MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null, null);
        int base = 0;
        if (cursor != null) {
            // The member count becomes the first new PLAY_ORDER. With 3 members, song ids {a, b}
            // get orders 3 and 4.
            base = cursor.getCount();
            cursor.close();
        }
        ContentValues[] rows = new ContentValues[songIds.length];
        // An empty songIds array gives an empty bulkInsert.
        for (int i = 0; i < songIds.length; i++) {
            rows[i] = new ContentValues();
            rows[i].put(MediaStore.Audio.Playlists.Members.AUDIO_ID, songIds[i]);
            rows[i].put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, base + i);
        }
        context.getContentResolver().bulkInsert(uri, rows);
    }

    public static void addSongToPlaylist(Context context, long songId, long playlistId) {
        // The single-song form still pays the full member-count query.
        addSongsToPlaylist(context, new long[] {songId}, playlistId);
    }
}
