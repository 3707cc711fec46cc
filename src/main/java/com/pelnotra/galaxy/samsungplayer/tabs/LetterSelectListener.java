package com.pelnotra.galaxy.samsungplayer.tabs;

import cc.solart.wave.f;

class LetterSelectListener implements f {

    final TracksFragment adapter;

    LetterSelectListener(TracksFragment fragment) {
        this.adapter = fragment;
    }

    @Override
    public void a(String letter) {
        // Without an adapter the letter is ignored.
        if (adapter.tracksAdapter != null) {
            int position = adapter.tracksAdapter.getPositionForLetter(letter);
            // A position of -1 leaves the list where it is.
            if (position != -1)
                adapter.tracksRecycler.scrollToPosition(position);
        }
    }

}
