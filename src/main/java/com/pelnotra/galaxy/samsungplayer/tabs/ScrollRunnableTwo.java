/*
 * Passes AllSongsFragment.currentPosition, read at run time, to the fragment's listener, and does
 * nothing while no listener is set.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

class ScrollRunnableTwo implements Runnable {

    final AllSongsFragment fragment;

    ScrollRunnableTwo(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.listener != null) {
            fragment.listener.onPositionChanged(fragment.currentPosition);
        }
    }

}
