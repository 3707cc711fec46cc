/*
 * Scrolls the playlist to the row the adapter maps to a letter touched on the side bar.
 */
package com.pelnotra.galaxy.samsungplayer.support;

import cc.solart.wave.WaveSideBarView;

class PlaylistLetterListener implements WaveSideBarView.OnTouchLetterChangeListener {
    final PlaylistPlayingView playingView;

    PlaylistLetterListener(PlaylistPlayingView playingView) {
        this.playingView = playingView;
    }

    @Override
    public void onLetterChange(String index) {
        if (playingView.adapter != null) {
            int position = playingView.adapter.getPositionForLetter(index);
            // -1 means no row matches the letter, so the list is left where it is.
            if (position != -1) {
                playingView.recyclerView.scrollToPosition(position);
            }
        }
    }
}
