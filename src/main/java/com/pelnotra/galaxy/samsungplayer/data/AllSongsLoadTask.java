/*
 * Loads every music track from the media store in title order on a background thread and hands the
 * list to an AllSongsCallback. For each row doInBackground reads id, artist, title, path,
 * duration, album name and id, and the added and modified dates. It also builds the album-art URI
 * and keeps the song only when it lasts at least one second. onPostExecute delivers the list on
 * the main thread if it is non-empty and the main activity is still running.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.ui.MainActivity;

import java.util.ArrayList;

final class AllSongsLoadTask extends AsyncTask<Object, Object, Object> {
    final Context context;
    /**
     * Supplied empty by MediaLoader.loadAllSongs and filled in place; the listener receives this
     * same instance.
     */
    final ArrayList<SongsMusicStructEnity> songs;
    final AllSongsCallback listener;

    AllSongsLoadTask(final Context context,
            final ArrayList<SongsMusicStructEnity> songs,
            final AllSongsCallback listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            final String[] ccols = new String[] {
                    MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
                    MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DATE_MODIFIED
            };
            // Rows with IS_MUSIC equal to 0 are excluded by the provider. The rest arrive sorted
            // by title, which is the order the list keeps.
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    ccols, AudioColumns.IS_MUSIC + " != 0", null,
                    MediaStore.Audio.Media.TITLE + " ASC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    do {

                        SongsMusicStructEnity song = new SongsMusicStructEnity();
                        String artistInList = "";
                        String songTitle = "";
                        long duration = 0;
                        String songpath = "";
                        long songId = cursor.getLong(
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));

                        artistInList = cursor.getString(
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));

                        duration = cursor.getLong(
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));

                        songpath = cursor.getString(
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

                        songTitle = cursor.getString(
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));

                        String nameAlbum = cursor.getString(
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                        long albumId = cursor
                                .getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));

                        // DATE_ADDED and DATE_MODIFIED are copied as the raw media-store values,
                        // which are in seconds.
                        long dateadd = cursor
                                .getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));
                        long dateModified = cursor
                                .getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED));
                        // Left empty when albumArtUri returns null and toString throws the caught
                        // NullPointerException.
                        String thumbnail = "";
                        try {
                            thumbnail = MediaLoader.albumArtUri(albumId).toString();
                        } catch (NullPointerException e1) {
                            e1.printStackTrace();
                        }

                        song.setDurationSong(duration);
                        song.setDisplay("");
                        song.setNameArtist(artistInList);
                        song.setSongpath(songpath);
                        song.setNameSong(songTitle);
                        song.setIdSong(songId);
                        song.setAlbum(nameAlbum);
                        song.setIdAbum(albumId);
                        song.setDate_added(dateadd);
                        song.setDate_modified(dateModified);
                        song.setUriAvataAlbum(thumbnail);

                        // Durations are in milliseconds, so a 999 ms clip is dropped and a 1000 ms
                        // clip is kept. This differs from the strict greater-than test in the
                        // artist-songs and folder loaders.
                        if (song.getDurationSong() >= 1000)
                            songs.add(song);

                    } while (cursor.moveToNext());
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
        super.onPostExecute(result);

        // With no songs, or when the activity is gone or finishing, the listener is simply never
        // called.
        if (listener != null && MainActivity.getInstance() != null
                && !MainActivity.getInstance().isFinishing()
                && songs.size() > 0) {
            listener.onSongsLoaded(songs);
        }
    }
}
