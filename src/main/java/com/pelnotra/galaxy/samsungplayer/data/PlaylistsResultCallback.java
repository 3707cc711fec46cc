/*
 * Callback for the finished playlist list, delivered synchronously with built-in entries first
 * when requested.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import com.pelnotra.galaxy.samsungplayer.enity.PlaylistEnity;

import java.util.ArrayList;

/**
 * Receives the playlist list from PlaylistRepository.loadPlaylists.
 */
public interface PlaylistsResultCallback {

    /**
     * The list includes negative-id built-in entries when defaults were requested.
     */
    void onPlaylistsLoaded(ArrayList<PlaylistEnity> playlists);
}
