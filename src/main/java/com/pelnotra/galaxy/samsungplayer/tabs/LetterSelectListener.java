/*
 * Scrolls the tracks list to the row that the adapter reports for a letter touched on the wave
 * side bar.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import cc.solart.wave.WaveSideBarView;

class LetterSelectListener implements WaveSideBarView.OnTouchLetterChangeListener {

    final TracksFragment fragment;

    LetterSelectListener(TracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterChange(String letter) {
        if (fragment.tracksAdapter != null) {
            int position = fragment.tracksAdapter.getPositionForLetter(letter);
            // -1 means the adapter has no row for that letter, so the list does not move.
            if (position != -1)
                fragment.tracksRecycler.scrollToPosition(position);
        }
    }

}
