/*
 * Comparator used to sort songs by their date added.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.Comparator;

/**
 * Orders songs by date added, newest first, by swapping the arguments to compareTo. Used only for
 * recentSongs.
 */
class SongDateComparator implements Comparator<SongsMusicStructEnity> {
    final SongsAdapter adapter;

    SongDateComparator(final SongsAdapter adapter) {
        this.adapter = adapter;
    }

    // newest first
    public int compareByDateAdded(final SongsMusicStructEnity s1, final SongsMusicStructEnity s2) {
        // Example: s1 added at 100 and s2 at 200 gives a positive result, so s1 sorts after s2 and
        // the song added at 200 comes first.
        return s2.getDate_added().compareTo(s1.getDate_added());
    }

    @Override
    public int compare(final SongsMusicStructEnity s1, final SongsMusicStructEnity s2) {
        // compare only delegates, so sorting and direct calls give the same order.
        return compareByDateAdded(s1, s2);
    }
}
