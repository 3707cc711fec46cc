/*
 * Reports the all-songs fragment's currentPosition to its listener as read when run, not when
 * built.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

class ScrollRunnableOne implements Runnable {

    final AllSongsFragment fragment;

    ScrollRunnableOne(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.listener != null) {
            fragment.listener.onPositionChanged(fragment.currentPosition);
        }
    }

}
