/*
 * On each broadcast it receives, pauses the service's player if it is playing.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BecomingNoisyReceiver extends BroadcastReceiver {

    final MusicPlayerService service;

    BecomingNoisyReceiver(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Pause the playback (play() toggles it)
        if (this.service.isPlayingNow()) {
            // The isPlayingNow guard matters because play() toggles: without it, a paused player
            // would be started.
            this.service.play();
        }
    }
}
