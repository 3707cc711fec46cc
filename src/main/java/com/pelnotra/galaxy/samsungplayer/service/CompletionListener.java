/*
 * Handles the end of a track while the service still reports playing. It announces completion for
 * the current playlist entry, then replays the same entry in repeat-one mode or moves to the next
 * one.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.media.MediaPlayer;

import com.pelnotra.galaxy.samsungplayer.state.AppState;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventDispatcher;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final MusicPlayerService service;

    CompletionListener(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (service.isPlayingNow()) {
            SongEventDispatcher.notifyCompleted(service.playlist.get(service.currentIndex));

            if (AppState.isRepeatOne) {

                // Only playState 2 or 3 is stopped and reset first; playState then becomes 4
                // before play() starts over.
                if (service.playState == 2
                        || service.playState == 3) {
                    service.mediaPlayer.stop();
                    service.mediaPlayer.reset();
                    service.playState = 4;
                }
                service.play();
            } else {
                service.moveToNext();
            }
        }
    }
}
