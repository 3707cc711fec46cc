package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

class PlaybackStateReceiver extends BroadcastReceiver {
    final PlayingFragment owner;

    PlaybackStateReceiver(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra counts as not playing. The calls are limited to API 19 and above, so
        // older devices never rotate. A paused rotation resumes from its angle.
        if (intent.getBooleanExtra("boolean", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (owner.rotationAnimator.isPaused())
                    owner.rotationAnimator.resume();
                else
                    owner.rotationAnimator.start();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                owner.rotationAnimator.pause();
        }
    }
}
