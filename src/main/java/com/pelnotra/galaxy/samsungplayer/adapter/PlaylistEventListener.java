/*
 * Callbacks the adapter's click listeners invoke; the positions passed are list indices, so plain
 * rows arrive offset by three from adapter positions.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import com.pelnotra.galaxy.samsungplayer.enity.PlaylistEnity;

public interface PlaylistEventListener {
    void onCreateClick();
    void onItemClick(int position);
    void onItemLongClick(int position);
    void onPlayClick(PlaylistEnity playlist);
    void onPlaylistClick(PlaylistEnity playlist, int position);
}
