package com.pelnotra.galaxy.samsungplayer.adapter;

import com.pelnotra.galaxy.samsungplayer.enity.ArtistMusicStructEnity;

import java.util.Comparator;

/**
 * Orders artists by date added, newest first, by comparing the arguments in reverse.
 */
class ArtistDateComparator implements Comparator {
    final ArtistAdapter adapter;

    ArtistDateComparator(ArtistAdapter artistAdapter) {
        adapter = artistAdapter;
    }
    public int compareDateAdded(ArtistMusicStructEnity artistMusicStructEnity, ArtistMusicStructEnity artistMusicStructEnity2) {
        // A null date on either side compares as equal, so such artists get no fixed place.
        if (artistMusicStructEnity2.getDate_added() == null || artistMusicStructEnity.getDate_added() == null) {
            return 0;
        }
        return artistMusicStructEnity2.getDate_added().compareTo(artistMusicStructEnity.getDate_added());
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        return compareDateAdded((ArtistMusicStructEnity) obj, (ArtistMusicStructEnity) obj2);
    }
}
