/*
 * Runnable that hands the fragment's song list to the player service, starting at the stored
 * position. It reads the list when it runs, not when it is built, and does nothing when no service
 * instance exists.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

class PlayTrackRunnable implements Runnable {
    final DetailItemFragment fragment;
    final int position;

    PlayTrackRunnable(DetailItemFragment parent, int pos) {
        this.fragment = parent;
        this.position = pos;
    }

    @Override
    public void run() {
        if (MusicPlayerService.getInstance() != null) {
            MusicPlayerService.getInstance().setPlaylist(this.fragment.songs, this.position);
        }
    }
}
