/*
 * Reads and deletes media store playlists through the ContentResolver, synchronously on the
 * calling thread. loadPlaylists builds the tab's list, giving the built-in entries negative ids
 * and counting each real playlist's members with an extra query per row. getSongsForPlaylist maps
 * a playlist's members to songs through SongCursorLoader.toSongs, reading the song id from the
 * member AUDIO_ID column rather than the member row id.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.enity.PlaylistEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

/**
 * The playlist list of the Playlist tab, the deletion of a playlist, and the songs of one media
 * store playlist (the favourites or a user playlist), in play order.
 */
public class PlaylistRepository {

    /**
     * With defaultIncluded, the list starts with Recently added, Recently played, Most played and
     * Favorites (the playlist named like the tab, id -1 while it does not exist); the user's
     * playlists follow by name. The result is handed on at once.
     */
    public static void loadPlaylists(Context context, boolean defaultIncluded, PlaylistsResultCallback callback) {
        Resources res = context.getResources();
        String favorites = res.getString(R.string.tab_favorites);
        // A placeholder with id -1 and zero counts. It is replaced when the cursor holds a
        // playlist of that name.
        PlaylistEnity favoritesEntry = new PlaylistEnity(-1, favorites, 0, 0);
        ArrayList<PlaylistEnity> playlists = new ArrayList<PlaylistEnity>();
        ArrayList<PlaylistEnity> userPlaylists = new ArrayList<PlaylistEnity>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME,
                        MediaStore.Audio.Playlists.DATE_ADDED},
                null, null, MediaStore.Audio.Playlists.NAME + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Values are read by projection index: 0 is the id, 1 the name, 2 the date added.
                long id = cursor.getLong(0);
                // countPlaylistSongs opens another cursor for each row, so N playlists cost N+1
                // queries.
                PlaylistEnity playlist = new PlaylistEnity(id, cursor.getString(1),
                        countPlaylistSongs(context, id), cursor.getLong(2));
                // Only with defaults on does the favourites playlist leave the user list. Without
                // defaults it stays among the user playlists in name order. If two playlists share
                // that name, the later row wins and the earlier one appears nowhere.
                if (defaultIncluded && favorites.equals(playlist.getName())) {
                    favoritesEntry = playlist;
                } else {
                    userPlaylists.add(playlist);
                }
            }
            cursor.close();
        }
        if (defaultIncluded) {
            // Ids -2, -3 and -4 mark these entries. Only their names come from resources, and
            // their song count and date stay 0.
            playlists.add(new PlaylistEnity(-2, res.getString(R.string.playlist_recently_added), 0, 0));
            playlists.add(new PlaylistEnity(-3, res.getString(R.string.playlist_recently_played), 0, 0));
            playlists.add(new PlaylistEnity(-4, res.getString(R.string.playlist_most_played), 0, 0));
            playlists.add(favoritesEntry);
        }
        // User playlists keep the cursor's NAME ASC order.
        playlists.addAll(userPlaylists);
        // Called before loadPlaylists returns, on the same thread.
        callback.onPlaylistsLoaded(playlists);
    }

    public static void removePlaylist(Context context, long playlistId) {
        // Deletes by id; an unknown id matches nothing. Only the playlist row is addressed here.
        context.getContentResolver().delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Playlists._ID + "=?", new String[] {String.valueOf(playlistId)});
    }

    /**
     * The member projection starts with AUDIO_ID where SONG_COLUMNS has _ID, so toSongs can be
     * pointed at the song id. The remaining names match SONG_COLUMNS.
     */
    private static final String[] MEMBER_COLUMNS = new String[] {
            MediaStore.Audio.Playlists.Members.AUDIO_ID, AudioColumns.ARTIST, AudioColumns.TITLE,
            AudioColumns.DATA, AudioColumns.DURATION, AudioColumns.ALBUM, AudioColumns.ALBUM_ID,
            AudioColumns.DATE_ADDED, AudioColumns.DATE_MODIFIED
    };

    /**
     * Never null: an unknown playlist gives an empty list.
     */
    public static ArrayList<SongsMusicStructEnity> getSongsForPlaylist(Context context, long playlistId) {
        // Sorted by PLAY_ORDER, so the list follows playback order.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId), MEMBER_COLUMNS,
                null, null, MediaStore.Audio.Playlists.Members.PLAY_ORDER);
        // Every song carries the real playlist id, unlike the -1 used for history and recently
        // added.
        ArrayList<SongsMusicStructEnity> songs = SongCursorLoader.toSongs(cursor,
                MediaStore.Audio.Playlists.Members.AUDIO_ID, playlistId);
        if (cursor != null) {
            cursor.close();
        }
        return songs;
    }

    public static int countPlaylistSongs(Context context, long playlistId) {
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                new String[] {MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null, null);
        // A null cursor counts as 0, the same as an empty playlist.
        if (cursor == null) {
            return 0;
        }
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
