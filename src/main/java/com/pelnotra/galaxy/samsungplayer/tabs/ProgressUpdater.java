package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

/**
 * A {@link Runnable} that will occasionally update media progress, as long
 * as it is attached to a handler
 */
class ProgressUpdater implements Runnable {
    final PlayingFragment owner;

    ProgressUpdater(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Make sure we have a player
        if (MusicPlayerService.getInstance() != null && MusicPlayerService.getInstance().mediaPlayer != null) {

            // Read the progress and update the text display
            if (!owner.isSeeking &&  MusicPlayerService.getInstance().isPlayingNow()) {
                // This loop re-posts itself every second only while playing and while the seek bar
                // is not being dragged. Otherwise it stops until it is posted again.
                owner.playbackPosition = MusicPlayerService.getInstance().mediaPlayer.getCurrentPosition();
                owner.updateElapsedText();
                owner.seekBar.setProgress((int) owner.playbackPosition);
                // Delay and update again
                owner.handler.postDelayed(this, 1000);
            }
        }
    }
}
