/*
 * Callbacks the artist list fires on taps. The implementing screen decides what each tap does.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import com.pelnotra.galaxy.samsungplayer.enity.ArtistMusicStructEnity;

/**
 * The artist list's twin of FolderClickListener: a row, a header card, and a header card's play
 * icon.
 */
public interface ArtistClickListener {
    /**
     * position is an index into the artist list, with the header excluded.
     */
    void onItemClick(int position);
    /**
     * Gets the header card's artist entity itself, not a position.
     */
    void onArtistHeaderClick(ArtistMusicStructEnity artistMusicStructEnity);
    /**
     * Also receives the entity directly.
     */
    void playArtist(ArtistMusicStructEnity artistMusicStructEnity);
}
