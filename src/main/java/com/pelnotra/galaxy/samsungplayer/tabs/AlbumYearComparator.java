/*
 * Raw Comparator used by sortRecentAlbums; compare casts both arguments to
 * AlbumMusicMusicStructEnity.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.enity.AlbumMusicMusicStructEnity;

import java.util.Comparator;

// Orders albums by first year, newest first
class AlbumYearComparator implements Comparator {

    final AlbumTabFragment owner;

    AlbumYearComparator(AlbumTabFragment fragment) {
        super();
        owner = fragment;
    }

    public int compareByYear(AlbumMusicMusicStructEnity album, AlbumMusicMusicStructEnity other) {
        // The operands are swapped. For albums from 2010 and 2015, comparing (2010, 2015) asks the
        // 2015 value to compare with 2010, which is positive, so 2010 sorts after.
        return other.getFirstYear().compareTo(album.getFirstYear());
    }

    @Override
    public int compare(Object first, Object second) {
        return compareByYear((AlbumMusicMusicStructEnity)first, (AlbumMusicMusicStructEnity)second);
    }
}
