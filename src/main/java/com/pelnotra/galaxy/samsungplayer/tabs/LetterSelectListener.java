package com.pelnotra.galaxy.samsungplayer.tabs;

import cc.solart.wave.WaveSideBarView;

class LetterSelectListener implements WaveSideBarView.OnTouchLetterChangeListener {

    final TracksFragment adapter;

    LetterSelectListener(TracksFragment fragment) {
        this.adapter = fragment;
    }

    @Override
    public void onLetterChange(String letter) {
        // Without an adapter the letter is ignored.
        if (adapter.tracksAdapter != null) {
            int position = adapter.tracksAdapter.getPositionForLetter(letter);
            // A position of -1 leaves the list where it is.
            if (position != -1)
                adapter.tracksRecycler.scrollToPosition(position);
        }
    }

}
