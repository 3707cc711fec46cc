/*
 * Callback that EqualizerAdapter fires only for taps on enabled tiles.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

/**
 * Receives the tapped entry of the equalizer's preset list; 0 is the custom entry.
 */
public interface PresetListener {
    void onPresetSelected(int position);
}
