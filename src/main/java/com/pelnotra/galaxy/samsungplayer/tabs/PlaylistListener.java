package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

/**
 * Callbacks for a new playlist with its album id, and for playback starting or stopping.
 */
public interface PlaylistListener {
    void onPlaylistChanged(ArrayList<SongsMusicStructEnity> songs, long albumId);

    void onStateChanged(boolean playing);
}
