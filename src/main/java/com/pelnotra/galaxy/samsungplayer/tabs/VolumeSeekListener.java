/*
 * Turns moves of the equalizer's volume seek bar into music stream volume changes, and logs one
 * analytics event when a drag ends.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EqualizerFragment fragment;

    VolumeSeekListener(EqualizerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The progress value is used directly as the stream volume index, so the bar's range must
     * match the music stream's. fromUser is ignored, so programmatic progress changes also set the
     * volume. Flags 0 shows no system volume UI.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fragment.audioManager != null)
            fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Fires once per drag, so one gesture yields one event however many steps it crossed.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Equalizer Screen", "Change sound by seekbar", "");
    }
}
