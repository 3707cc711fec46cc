/*
 * Click listener that seeks the player to the seek bar's current progress and refreshes the
 * fragment's elapsed-time text.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class SeekButtonClickListener implements View.OnClickListener {
    final PlayingFragment owner;

    SeekButtonClickListener(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Clicks that ClickThrottle rejects are dropped before the player is touched.
        if (!ClickThrottle.shouldAllowClick()) {
            return;
        }
        // With no service instance the click has no effect.
        if (MusicPlayerService.getInstance() != null) {
            MusicPlayerService.getInstance().mediaPlayer.seekTo(owner.seekBar.getProgress());
            owner.playbackPosition = owner.seekBar.getProgress();
            owner.updateElapsedText();
        }
    }
}
