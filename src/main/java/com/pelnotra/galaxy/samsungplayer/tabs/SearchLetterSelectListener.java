/*
 * Scrolls the all-songs list to the adapter's row for a letter touched on the wave side bar, and
 * does nothing before the adapter exists.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import cc.solart.wave.WaveSideBarView;

class SearchLetterSelectListener implements WaveSideBarView.OnTouchLetterChangeListener {

    final AllSongsFragment fragment;

    SearchLetterSelectListener(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterChange(String letter) {
        if (fragment.songsAdapter != null) {
            int position = fragment.songsAdapter.getPositionForLetter(letter);
            // -1 means no row matches the letter, so no scroll happens.
            if (position != -1)
                fragment.songsList.scrollToPosition(position);
        }
    }

}
