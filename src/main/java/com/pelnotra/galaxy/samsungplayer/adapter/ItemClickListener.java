/*
 * Receives the tapped row's index; SongAdapter passes its displaySongs position.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

public interface ItemClickListener {
    void onItemClick(int pos);
}
