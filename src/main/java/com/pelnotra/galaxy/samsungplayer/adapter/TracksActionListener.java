/*
 * Receives the song adapter's actions: a recent song, a row's song index, play all, or shuffle.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

public interface TracksActionListener {
    void onSongClick(final SongsMusicStructEnity song);

    void onItemClick(final int position);

    void onPlayAllClick();

    void onShuffleClick();

}
