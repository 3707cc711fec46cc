/*
 * Watches a content URI registered by EqualizerFragment. Each change notice copies the music
 * stream volume into the fragment's volume seek bar, so volume changes made outside the screen
 * show up there.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

public class VolumeObserver extends ContentObserver {

    final EqualizerFragment fragment;

    VolumeObserver(EqualizerFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    /**
     * Runs on the handler passed to the constructor. Both fields are null-checked because the
     * fragment may not have set them up yet.
     */
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        if (fragment.audioManager != null && fragment.volumeSeekBar != null)
            fragment.volumeSeekBar.setProgress(fragment.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

    }

}
