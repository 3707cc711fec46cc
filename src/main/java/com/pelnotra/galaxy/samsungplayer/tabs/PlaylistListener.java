package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.viewcustom.PositionListener;

import java.util.ArrayList;

/**
 * Callbacks for a new playlist with its album id, and for playback starting or stopping.
 * onPositionChanged comes when the screen is closed by its back image or a swipe.
 */
public interface PlaylistListener extends PositionListener {
    void onPlaylistChanged(ArrayList<SongsMusicStructEnity> songs, long albumId);

    void onStateChanged(boolean playing);
}
