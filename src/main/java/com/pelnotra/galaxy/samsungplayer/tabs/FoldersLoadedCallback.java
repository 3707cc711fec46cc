/*
 * Folder loader callback that finishes setting up the folder screen once the folder list arrives.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.adapter.SongsAdapter;
import com.pelnotra.galaxy.samsungplayer.data.FolderCallback;
import com.pelnotra.galaxy.samsungplayer.enity.FolderMusicStructEnity;

import java.util.ArrayList;

/**
 * Stores the loaded folders on the fragment before attaching the adapter, so item clicks always
 * index a filled list. Then it wires the side bar.
 */
class FoldersLoadedCallback implements FolderCallback {
        final FolderFragment folderFragment;

    FoldersLoadedCallback(FolderFragment folderFragment) {
        this.folderFragment = folderFragment;
    }

    @Override
    public void onFoldersLoaded(ArrayList<FolderMusicStructEnity> result) {

            folderFragment.folders=result;
            // The adapter gets the same list object the fragment holds, so both index the same
            // folders.
            folderFragment.folderAdapter.setFolders(folderFragment.folders);

        // The fragment itself handles folder taps.
        folderFragment.folderAdapter.setListener(folderFragment);
            folderFragment.folderList.setAdapter(folderFragment.folderAdapter);

            // The song list and its adapter start empty and are not attached to any view here.
            folderFragment.songs = new ArrayList<>();
            folderFragment.songAdapter = new SongsAdapter(folderFragment.getContext());
            folderFragment.songAdapter.setSongs(folderFragment.songs);

            // Set last, so the side bar reacts only after the folders and the empty song list
            // exist; the listener reaches them through this callback.
            folderFragment.sideBar.setOnTouchLetterChangeListener(new FolderLetterListener(this));

        }




}
