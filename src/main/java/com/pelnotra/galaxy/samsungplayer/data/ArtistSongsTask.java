/*
 * Loads all music tracks of one artist from the media store on a background thread and hands them
 * to an ArtistSongsCallback. doInBackground reads every music row in artist order and builds its
 * entity fields and art URI. It keeps rows whose artist equals the requested name, ignoring case,
 * and that last more than one second. onPostExecute passes the list on the main thread when it is
 * non-empty and the main activity is still active.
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

final class ArtistSongsTask extends AsyncTask<Object, Object, Object> {
    final Context context;
    /**
     * Matched case-insensitively against each row's ARTIST; a null name matches nothing, since
     * equalsIgnoreCase returns false for null.
     */
    final String artistName;
    final ArrayList<SongsMusicStructEnity> songs;
    final ArtistSongsCallback listener;

    ArtistSongsTask(final Context context,
            final String artistName,
            final ArrayList<SongsMusicStructEnity> songs,
            final ArtistSongsCallback listener) {
        this.context = context;
        this.artistName = artistName;
        this.songs = songs;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            final String[] ccols = new String[] {
                    MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID
            };
            // Rows arrive sorted by artist. The selection excludes only rows whose IS_MUSIC is 0,
            // and all other filtering happens in Java below.
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    ccols, AudioColumns.IS_MUSIC + " != 0", null,
                    MediaStore.Audio.Media.ARTIST + " ASC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    do {

                        SongsMusicStructEnity song = new SongsMusicStructEnity();
                        String artist = "";
                        String nameSong = "";
                        long duration = 0;
                        String songpath = "";
                        long IDSONG = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media._ID));

                        artist = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));

                        duration = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));

                        songpath = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

                        nameSong = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));

                        String album = cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                        // Held as a boxed Long, which is the type albumArtUri takes.
                        Long albumIdColumn = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                        // Stays empty if albumArtUri returns null and toString throws the caught
                        // NullPointerException.
                        String thumbnail = "";
                        try {
                            thumbnail = MediaLoader.albumArtUri(albumIdColumn).toString();
                        } catch (NullPointerException e1) {
                            e1.printStackTrace();
                        }

                        // Worked: for artistName "Adele", a row with artist "ADELE" and 215000 ms
                        // is kept. A row of exactly 1000 ms is dropped by the strict greater-than,
                        // and rows with a null artist are skipped before the comparison.
                        if (artist != null && artist.equalsIgnoreCase(artistName) && duration > 1000) {
                            song.setDurationSong(duration);
                            song.setDisplay("");
                            song.setNameArtist(artist);
                            song.setSongpath(songpath);
                            song.setNameSong(nameSong);
                            song.setIdSong(IDSONG);
                            song.setAlbum(album);
                            song.setIdAbum(albumIdColumn);
                            song.setUriAvataAlbum(thumbnail);
                            songs.add(song);
                        }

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

        // No callback is made when nothing matched or the activity is gone or finishing.
        if (listener != null && MainActivity.getInstance() != null
                && !MainActivity.getInstance().isFinishing()
                && songs.size() > 0) {
            listener.onSongsLoaded(songs);
        }

    }
}
