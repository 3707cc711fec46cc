/*
 * Seek bar listener for the playing fragment. While the thumb is dragged it sets isSeeking, and on
 * release it seeks the player to the bar's position and restarts the progress updates.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.widget.SeekBar;

import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PlayingFragment owner;


    ProgressSeekListener(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // ProgressUpdater skips its work and stops reposting while this flag is set.
        owner.isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        owner.isSeeking = false;
        if (MusicPlayerService.getInstance() != null) {
            // The bar's progress is used as a position in milliseconds, the unit
            // MediaPlayer.seekTo takes.
            MusicPlayerService.getInstance().mediaPlayer.seekTo(owner.seekBar.getProgress());
            owner.playbackPosition = owner.seekBar.getProgress();
            owner.updateElapsedText();
        }

        // Reposting is needed because the updater loop ended during the drag; it runs even without
        // a service instance.
        owner.handler.postDelayed(owner.progressUpdater, 1000);
    }
}
