/*
 * Builds the album list for the UI from the device media store on a background thread and reports
 * it through an AlbumCallback. doInBackground walks every album row and fills an album entity from
 * it. It then scans the music table for the first song of that album in title order, taking that
 * song's date-added value and duration. Only albums whose found song lasts more than 1000 ms are
 * kept. onPostExecute runs on the main thread and passes the caller's list, filled in place, to
 * the listener.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;

import com.pelnotra.galaxy.samsungplayer.enity.AlbumMusicMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.ui.MainActivity;

import java.util.ArrayList;

final class AlbumLoadTask extends AsyncTask<Object, Object, Object> {
    final Context context;
    /**
     * Filled in place by doInBackground and handed unchanged to the listener;
     * MediaLoader.loadAlbums passes a fresh empty list for each load.
     */
    final ArrayList<AlbumMusicMusicStructEnity> albums;
    final AlbumCallback listener;

    AlbumLoadTask(final Context context,
            final ArrayList<AlbumMusicMusicStructEnity> albums,
            final AlbumCallback listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            final String[] ccols = new String[] {
                    MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM,
                    MediaStore.Audio.Albums.ARTIST,
                    MediaStore.Audio.Albums.ALBUM_ART, MediaStore.Audio.Albums.NUMBER_OF_SONGS
            };

            // Albums come back sorted by album name, and the kept albums keep that order in the
            // list.
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, ccols, null, null,
                    MediaStore.Audio.Albums.ALBUM + " ASC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Any exception inside a row ends the whole album walk, such as a missing
                    // column where getColumnIndex returns -1. Albums added before it stay in the
                    // list, and the cursor is still closed below.
                    try {
                        do {
                            AlbumMusicMusicStructEnity album = new AlbumMusicMusicStructEnity();
                            final long _id = cursor.getLong(cursor
                                    .getColumnIndex(MediaStore.Audio.Albums._ID));
                            album.setIdAlbum(_id);
                            // Stays empty if albumArtUri returns null, because the toString call
                            // then throws the caught NullPointerException.
                            String thumbnail = "";
                            try {
                                thumbnail = MediaLoader.albumArtUri(_id)
                                        .toString();
                            } catch (NullPointerException e1) {
                                e1.printStackTrace();
                            }

                            album.setNameAlbum(cursor.getString(cursor
                                    .getColumnIndex(MediaStore.Audio.Albums.ALBUM)));

                            album.setAlbArtist(cursor.getString(cursor
                                    .getColumnIndex(MediaStore.Audio.Albums.ARTIST)));

                            album.setAlbArt(cursor.getString(cursor
                                    .getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART)));

                            album.setNumberSonginAlbum(cursor.getString(cursor
                                    .getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS)));
                            album.setUriAlbum(thumbnail);

                            final String[] SEARCHCOLS = new String[] {
                                    AudioColumns.ALBUM_ID,
                                    AudioColumns.DATE_ADDED, AudioColumns.DURATION
                            };
                            // The song query runs once per album row and reads all music rows, not
                            // only this album's, so the matching is done in Java below.
                            Cursor songCursor = context.getContentResolver().query(
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    SEARCHCOLS,
                                    AudioColumns.IS_MUSIC + " != 0", null,
                                    MediaStore.Audio.Media.TITLE + " ASC");
                            long IDALBUMTOGETAvata = 0;
                            long TIMEINALBUM = 0;
                            // Only one song's duration is ever added, because the loop breaks at
                            // the first match, so the total holds that song's length in
                            // milliseconds.
                            long sumOFallduraAlbum = 0;
                            if (songCursor != null) {
                                if (songCursor.moveToFirst()) {

                                    do {

                                        IDALBUMTOGETAvata = songCursor
                                                .getLong(songCursor
                                                        .getColumnIndexOrThrow(AudioColumns.ALBUM_ID));

                                        TIMEINALBUM = songCursor
                                                .getLong(songCursor
                                                        .getColumnIndexOrThrow(AudioColumns.DATE_ADDED));

                                        // Songs arrive in title order, so the match taken is the
                                        // album's first song by title.
                                        if (IDALBUMTOGETAvata == _id) {
                                            long duration = songCursor.getLong(songCursor
                                                    .getColumnIndexOrThrow(AudioColumns.DURATION));

                                            // A zero or negative duration adds nothing and leaves
                                            // the total at 0, so the album is dropped below.
                                            if (duration > 0) {
                                                sumOFallduraAlbum = sumOFallduraAlbum + duration;
                                            }
                                            // Stores the song's DATE_ADDED value, which the media
                                            // store gives in seconds, narrowed to int.
                                            album.setFirstYear((int) TIMEINALBUM);
                                            break;

                                        }

                                    } while (songCursor.moveToNext());
                                }
                                songCursor.close();
                            } else {
                                // With no song cursor the total stays 0, so this album is not
                                // added either.
                                album.setFirstYear(0);
                            }
                            // Worked: a first matching song of 240000 ms gives a total of 240000
                            // and the album is kept. A song of 800 ms, or no matching song at all,
                            // leaves the album out.
                            if (sumOFallduraAlbum > 1000)
                                albums.add(album);
                        } while (cursor.moveToNext());

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                cursor.close();
            }
        } catch (final IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (final SQLiteException ex) {
            ex.printStackTrace();
        } catch (final SQLException ex) {
            ex.printStackTrace();
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {

        // The callback fires only while the main activity exists and is not finishing, and only
        // for a non-empty list; an empty result produces no call at all.
        if (listener != null && MainActivity.getInstance() != null
                && !MainActivity.getInstance().isFinishing()
                && albums.size() > 0) {
            listener.onAlbumsLoaded(albums);
        }

        super.onPostExecute(result);

    }
}
