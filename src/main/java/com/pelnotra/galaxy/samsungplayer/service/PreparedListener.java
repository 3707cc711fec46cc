/*
 * Sets the static AppState.prepared flag when the media player reports that preparation has
 * finished; nothing here ever clears it.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.media.MediaPlayer;

import com.pelnotra.galaxy.samsungplayer.state.AppState;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final MusicPlayerService service;

    PreparedListener(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        AppState.prepared = true;
    }
}
