/*
 * Callback for the history songs, delivered in cursor order after the cursor is read and closed.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

/**
 * Receives the songs of a history playlist from CursorIterator; the list is never null.
 */
public interface PlaylistLoadCallback {

    void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs);
}
