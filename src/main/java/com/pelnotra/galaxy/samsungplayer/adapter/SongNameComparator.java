/*
 * Orders songs by getNameSong using String.compareTo, which compares UTF-16 code units, so "Zoo"
 * sorts before "apple". Both songs need non-null names, or compareTo throws NullPointerException.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.Comparator;

class SongNameComparator implements Comparator<SongsMusicStructEnity> {
    final SongsAdapter adapter;

    SongNameComparator(final SongsAdapter adapter) {
        this.adapter = adapter;
    }

    public int compareByName(final SongsMusicStructEnity s1, final SongsMusicStructEnity s2) {
        return s1.getNameSong().compareTo(s2.getNameSong());
    }

    @Override
    public int compare(final SongsMusicStructEnity s1, final SongsMusicStructEnity s2) {
        return compareByName(s1, s2);
    }
}
