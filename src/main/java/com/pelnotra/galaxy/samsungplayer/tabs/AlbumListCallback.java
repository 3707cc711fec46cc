/*
 * Takes the loaded albums and pushes them into the fragment. The list goes to albums and the
 * adapter, and a copy goes into recentAlbums, which is then year-sorted and bound to the header
 * slots. Last, the grid gets the adapter.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.AlbumCallback;
import com.pelnotra.galaxy.samsungplayer.enity.AlbumMusicMusicStructEnity;

import java.util.ArrayList;

class AlbumListCallback implements AlbumCallback {

    final AlbumTabFragment owner;

    AlbumListCallback(AlbumTabFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onAlbumsLoaded(ArrayList<AlbumMusicMusicStructEnity> list) {
        // An exception at any step skips every later step, so the grid can be left without its
        // adapter.
        try {
            owner.albums = list;
            owner.adapter.setAlbums(list);
            owner.recentAlbums.clear();
            owner.recentAlbums.addAll(list);
            owner.sortRecentAlbums();
            owner.adapter.setListener(owner);
            owner.bindRecentViews();
            owner.albumGrid.setAdapter(owner.adapter);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
