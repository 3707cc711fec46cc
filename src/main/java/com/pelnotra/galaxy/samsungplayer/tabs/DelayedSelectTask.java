/*
 * Runnable posted by TracksActionHandler to start playback of the tracks list at a saved index.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

class DelayedSelectTask implements Runnable {
    final TracksActionHandler listener;
    final int position;

    DelayedSelectTask(TracksActionHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        // The song list is read when this runs, not when the task was posted.
        listener.tracksFragment.playSongs(listener.tracksFragment.songs, position);
    }
}
