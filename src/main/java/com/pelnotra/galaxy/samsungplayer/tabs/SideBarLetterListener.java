/*
 * Scrolls the playlists list to the position the adapter reports for a touched side-bar letter.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import cc.solart.wave.WaveSideBarView;

class SideBarLetterListener implements WaveSideBarView.OnTouchLetterChangeListener {
    final PlaylistsFragment fragment;

    SideBarLetterListener(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterChange(String letter) {
        if (letter != null && fragment.adapter != null) {
            int position = fragment.adapter.findPositionByLetter(letter);
            // A result of -1 from findPositionByLetter means no match, and the list stays where it
            // is.
            if (position != -1 && fragment.playlistsRecycler != null) {
                fragment.playlistsRecycler.scrollToPosition(position);
            }
        }
    }
}
