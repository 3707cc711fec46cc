package com.pelnotra.galaxy.samsungplayer.adapter;

import com.pelnotra.galaxy.samsungplayer.enity.ArtistMusicStructEnity;

import java.util.Comparator;

/**
 * Orders artists by date added, newest first, by comparing the arguments in reverse. Artists
 * without a date come last.
 */
class ArtistDateComparator implements Comparator {
    final ArtistAdapter adapter;

    ArtistDateComparator(ArtistAdapter artistAdapter) {
        adapter = artistAdapter;
    }
    public int compareDateAdded(ArtistMusicStructEnity artistMusicStructEnity, ArtistMusicStructEnity artistMusicStructEnity2) {
        // Artists without a date go after those with one.
        if (artistMusicStructEnity2.getDate_added() == null || artistMusicStructEnity.getDate_added() == null) {
            return Boolean.compare(artistMusicStructEnity.getDate_added() == null, artistMusicStructEnity2.getDate_added() == null);
        }
        return artistMusicStructEnity2.getDate_added().compareTo(artistMusicStructEnity.getDate_added());
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        return compareDateAdded((ArtistMusicStructEnity) obj, (ArtistMusicStructEnity) obj2);
    }
}
