/*
 * Reaches the artist fragment through the callback's owner and asks its adapter for the touched
 * letter's position.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

// Scrolls the artist list to the first entry for the touched letter
class ArtistLetterChangeListener implements cc.solart.wave.WaveSideBarView.OnTouchLetterChangeListener {

    final ArtistListCallback owner;

    ArtistLetterChangeListener(ArtistListCallback callback) {
        super();
        owner = callback;
    }

    @Override
    public void onLetterChange(String s) {
        if (owner.owner.adapter != null) {
            int position = owner.owner.adapter.getPositionForLetter(s);
            // -1 is treated as no match and leaves the list unscrolled; a null adapter is skipped
            // too.
            if (position != -1) {
                owner.owner.recyclerView.scrollToPosition(position);
            }
        }
    }
}
