package com.pelnotra.galaxy.samsungplayer.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

/**
 * The songs of one media store playlist (the favourites or a user playlist), in play order.
 */
public class PlaylistRepository2 {

    private static final String[] MEMBER_COLUMNS = new String[] {
            MediaStore.Audio.Playlists.Members.AUDIO_ID, AudioColumns.ARTIST, AudioColumns.TITLE,
            AudioColumns.DATA, AudioColumns.DURATION, AudioColumns.ALBUM, AudioColumns.ALBUM_ID,
            AudioColumns.DATE_ADDED, AudioColumns.DATE_MODIFIED
    };

    /**
     * Never null: an unknown playlist gives an empty list.
     */
    public static ArrayList<SongsMusicStructEnity> getSongsForPlaylist(Context context, long playlistId) {
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId), MEMBER_COLUMNS,
                null, null, MediaStore.Audio.Playlists.Members.PLAY_ORDER);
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
        if (cursor == null) {
            return 0;
        }
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
