/*
 * Scrolls the folder list to the adapter's position for a letter touched on the side bar. It
 * reaches the fragment's adapter and list through the FoldersLoadedCallback it holds.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import cc.solart.wave.WaveSideBarView;

class FolderLetterListener implements WaveSideBarView.OnTouchLetterChangeListener {
     final FoldersLoadedCallback folderLoadCallback;

    FolderLetterListener(FoldersLoadedCallback folderLoadCallback) {
        this.folderLoadCallback = folderLoadCallback;
    }

    @Override
        public void onLetterChange(String letter) {
            // A null adapter skips the lookup.
            if (folderLoadCallback.folderFragment.folderAdapter != null) {
                int position = folderLoadCallback.folderFragment.folderAdapter.getPositionForLetter(letter);
                // A position of -1 from getPositionForLetter means no folder matches, and the list
                // is left where it is.
                if (position != -1) {
                    folderLoadCallback.folderFragment.folderList.scrollToPosition(position);
                }
            }
        }


}
