/*
 * Waits for the folders to be loaded, then queries all music rows again, keeps those that match by
 * duration and folder name, and appends them to the caller's list.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.pelnotra.galaxy.samsungplayer.enity.FolderMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

/**
 * Collects the songs of one folder: once the folders are loaded, it gathers the music rows longer
 * than 1000 ms whose folder has the given name and hands them on when there are any.
 */
final class FolderSongsLoader implements FolderCallback {
    final Context context;
    final String name;
    /**
     * Owned by the caller. Matches are appended to what it already holds, so a reused list
     * accumulates across calls.
     */
    final ArrayList<SongsMusicStructEnity> songs;
    final FolderLoadCallback listener;

    FolderSongsLoader(Context context, String name, ArrayList<SongsMusicStructEnity> songs, FolderLoadCallback listener) {
        this.context = context;
        this.name = name;
        this.songs = songs;
        this.listener = listener;
    }

    @Override
    public void onFoldersLoaded(ArrayList<FolderMusicStructEnity> folders) {
        Cursor cursor = SongCursorLoader.querySongs(context, null, null);
        for (SongsMusicStructEnity song : SongCursorLoader.toSongs(cursor, MediaStore.Audio.Media._ID, -1)) {
            // The duration test is strict: a 1000 ms song is dropped and a 1001 ms song is kept.
            // The folder is derived from each song's path through MediaLoader.getFolderName.
            if (song.getDurationSong() > 1000 && MediaLoader.getFolderName(song.getSongpath()).equals(name)) {
                songs.add(song);
            }
        }
        // Closed only after the loop, because toSongs leaves the cursor open.
        if (cursor != null) {
            cursor.close();
        }
        // With no matches the listener is never called, so callers get no signal for an empty
        // folder.
        if (listener != null && songs.size() > 0) {
            listener.onSongsLoaded(songs);
        }
    }
}
