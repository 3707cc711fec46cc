/*
 * Moves the seek bar to the player's current position once per second while music is playing.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

class ProgressUpdater implements Runnable {

    final MainActivity activity;

    ProgressUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // When the service or player is missing or playback has stopped, the runnable does not
        // post itself again, ending the loop until something posts it anew.
        if (MusicPlayerService.getInstance() != null &&
                MusicPlayerService.getInstance().mediaPlayer != null &&
                MusicPlayerService.getInstance().isPlayingNow()) {
            activity.seekBar.setProgress(MusicPlayerService.getInstance().mediaPlayer.getCurrentPosition());
            activity.handler.postDelayed(this, 1000);
        }
    }
}
