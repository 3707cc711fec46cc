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
        // Pause the playback
        if (this.service.secondaryPlayer != null && this.service.secondaryPlayer.isPlaying()) {
            this.service.secondaryPlayer.pause();
        }
    }
}
