/*
 * Builds the artist list from the media store on a background thread and hands it to an
 * ArtistCallback. doInBackground walks the artist table in name order, copying id, name, and album
 * and track counts. It then scans the music table for a song with exactly the same artist string
 * and takes that song's album-art URI and added date. Each artist is added whether or not such a
 * song is found. onPostExecute delivers the list when it is non-empty, without the main-activity
 * check the other loaders make.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Artists;
import android.provider.MediaStore.Audio.AudioColumns;

import com.pelnotra.galaxy.samsungplayer.enity.ArtistMusicStructEnity;

import java.util.ArrayList;

final class ArtistLoadTask extends AsyncTask<Object, Object, Object> {
    final Context context;
    final ArrayList<ArtistMusicStructEnity> artists;
    final ArtistCallback listener;

    ArtistLoadTask(final Context context,
            final ArrayList<ArtistMusicStructEnity> artists,
            final ArtistCallback listener) {
        this.context = context;
        this.artists = artists;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            final String[] ccols = new String[] {
                    Artists._ID, Artists.ARTIST, Artists.NUMBER_OF_TRACKS,
                    Artists.NUMBER_OF_ALBUMS
            };
            // A null resolver skips the whole load and leaves the list empty, so no callback
            // follows.
            final ContentResolver resolver = context.getContentResolver();
            if (resolver != null) {
                Cursor cursor = resolver.query(
                        Artists.EXTERNAL_CONTENT_URI, ccols, null, null,
                        Artists.ARTIST + " ASC");
                if (cursor != null) {
                    // The merge cursor wraps only the one artist cursor, so iterating it gives
                    // exactly the artist rows in ARTIST ascending order.
                    final MergeCursor artistAlbumCursor = new MergeCursor(
                            new Cursor[] {
                                cursor
                            });
                    if (artistAlbumCursor.moveToFirst()) {
                        // Reused across artists: each iteration assigns a fresh query result and
                        // closes it before moving on.
                        Cursor songCursor = null;
                        do {

                            ArtistMusicStructEnity artist = new ArtistMusicStructEnity();
                            final long _id = artistAlbumCursor.getLong(artistAlbumCursor
                                    .getColumnIndexOrThrow(Artists._ID));
                            String nameAlbumArtist = artistAlbumCursor.getString(artistAlbumCursor
                                    .getColumnIndexOrThrow(Artists.ARTIST));
                            long number_of_ab = artistAlbumCursor.getLong(artistAlbumCursor
                                    .getColumnIndexOrThrow(Artists.NUMBER_OF_ALBUMS));
                            long number_of_tra = artistAlbumCursor.getLong(artistAlbumCursor
                                    .getColumnIndexOrThrow(Artists.NUMBER_OF_TRACKS));
                            artist.setIdArtists(_id);

                            artist.setStrArtist(nameAlbumArtist);
                            artist.setNumberAlbumOfArtist(number_of_ab);
                            artist.setNumberSongOfArtist(number_of_tra);

                            final String[] SEARCHCOLS = new String[] {
                                    AudioColumns.ARTIST,
                                    AudioColumns.ALBUM_ID,
                                    AudioColumns.DATE_ADDED
                            };
                            // One full scan of all music rows runs per artist, sorted by title, so
                            // the song chosen is the artist's first by title.
                            songCursor = context.getContentResolver().query(
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    SEARCHCOLS,
                                    AudioColumns.IS_MUSIC + " != 0", null,
                                    MediaStore.Audio.Media.TITLE + " ASC");
                            if (songCursor != null && songCursor.moveToFirst()) {
                                String songArtist = "";
                                long dateAdded = 0;
                                long IDALBUMTOGETAvata = 0;

                                // Album art and date come from the first song of this artist
                                do {
                                    songArtist = songCursor
                                            .getString(songCursor
                                                    .getColumnIndexOrThrow(AudioColumns.ARTIST));
                                    IDALBUMTOGETAvata = songCursor
                                            .getLong(songCursor
                                                    .getColumnIndexOrThrow(AudioColumns.ALBUM_ID));
                                    dateAdded = songCursor
                                            .getLong(songCursor
                                                    .getColumnIndexOrThrow(AudioColumns.DATE_ADDED));
                                    // The match is exact and case-sensitive, unlike the
                                    // case-insensitive test in ArtistSongsTask. An artist with no
                                    // exact match keeps whatever art URI and date the entity
                                    // starts with.
                                    if (nameAlbumArtist != null
                                            && nameAlbumArtist.equals(songArtist)) {
                                        // The toString call has no local catch here, so a null URI
                                        // would reach the outer handler and end the whole artist
                                        // scan.
                                        artist.setUriString(MediaLoader.albumArtUri(
                                                IDALBUMTOGETAvata).toString());
                                        artist.setDate_added(dateAdded);
                                        break;
                                    }

                                } while (songCursor.moveToNext());

                            } else {
                                // With no song rows at all, the artist gets an empty art URI and a
                                // date of 0.
                                artist.setUriString("");
                                artist.setDate_added(0);
                            }
                            if (songCursor != null) {
                                songCursor.close();
                            }
                            // Added unconditionally, so the list holds every artist row even when
                            // no song was matched.
                            artists.add(artist);
                        } while (artistAlbumCursor.moveToNext());
                    }
                    artistAlbumCursor.close();
                    cursor.close();
                }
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

        // Worked: with 12 artist rows the listener receives 12 entries; with none it is not
        // called.
        if (listener != null && artists.size() > 0) {
            listener.onArtistsLoaded(artists);
        }
    }
}
