/*
 * Shared song reading for the data package. querySongs runs the media store query with a fixed
 * IS_MUSIC filter and SONG_COLUMNS. toSongs maps any cursor that carries those column names to
 * SongsMusicStructEnity objects. The caller owns the cursor and closes it after toSongs, as
 * CursorIterator, FolderSongsLoader and the playlist and recent queries do.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;

import java.util.ArrayList;

/**
 * Queries music rows of the media store with the columns a song entity needs, and turns such a
 * cursor into songs.
 */
public class SongCursorLoader {

    /**
     * Any cursor given to toSongs needs these column names. Package-private so SongQueries can
     * reuse the same projection.
     */
    static final String[] SONG_COLUMNS = new String[] {
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DATE_MODIFIED
    };

    /**
     * Music rows matching selection (null for all), sorted by title.
     */
    static Cursor querySongs(Context context, String selection, String[] selectionArgs) {
        String where = AudioColumns.IS_MUSIC + " != 0";
        // The caller's selection is wrapped in parentheses so an OR inside it cannot escape the
        // music filter. For example, "a OR b" becomes the IS_MUSIC test AND (a OR b).
        if (selection != null) {
            where += " AND (" + selection + ")";
        }
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                SONG_COLUMNS, where, selectionArgs, MediaStore.Audio.Media.TITLE + " ASC");
    }

    /**
     * One song per row, the song id read from idColumn. A null cursor gives an empty list. The
     * cursor is left open.
     */
    static ArrayList<SongsMusicStructEnity> toSongs(Cursor cursor, String idColumn, long idPlaylist) {
        ArrayList<SongsMusicStructEnity> songs = new ArrayList<SongsMusicStructEnity>();
        // moveToFirst is false on an empty cursor, so empty and null both return an empty list. It
        // also rewinds a cursor that was already read.
        if (cursor == null || !cursor.moveToFirst()) {
            return songs;
        }
        do {
            // Indices are looked up by name on every row, so projection order does not matter. A
            // column the cursor lacks throws IllegalArgumentException.
            long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(AudioColumns.ALBUM_ID));
            // The art URI is built from the album id, not read from the cursor. The empty string
            // fills one constructor slot as is.
            songs.add(new SongsMusicStructEnity(
                    cursor.getLong(cursor.getColumnIndexOrThrow(idColumn)), albumId,
                    cursor.getString(cursor.getColumnIndexOrThrow(AudioColumns.TITLE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(AudioColumns.ARTIST)),
                    cursor.getString(cursor.getColumnIndexOrThrow(AudioColumns.ALBUM)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(AudioColumns.DURATION)),
                    cursor.getString(cursor.getColumnIndexOrThrow(AudioColumns.DATA)), "", idPlaylist,
                    AudioUtils.getAlbumArtUri(albumId).toString(),
                    cursor.getLong(cursor.getColumnIndexOrThrow(AudioColumns.DATE_ADDED)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(AudioColumns.DATE_MODIFIED))));
        } while (cursor.moveToNext());
        return songs;
    }
}
