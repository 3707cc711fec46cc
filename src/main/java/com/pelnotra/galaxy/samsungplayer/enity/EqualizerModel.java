/*
 * Plain holder of the equalizer state: on flag, band slider positions, preset index and name, and
 * bass and virtualizer strengths. Values come only through the setters.
 */
package com.pelnotra.galaxy.samsungplayer.enity;

/**
 * The service's current sound effect settings. The equalizer screen reads the preset name back to
 * select the same preset again.
 */
public class EqualizerModel {
    private boolean equalizerEnabled;
    /**
     * One slider position per band, kept as the array reference given.
     */
    private int[] seekbarpos;
    private int presetPos;
    private String nameEqualizerModel;
    /**
     * Strengths are shorts, matching the setter parameter types.
     */
    private short bassStrength;
    private short virtualizerStrength;

    public void setEqualizerEnabled(boolean equalizerEnabled) {
        this.equalizerEnabled = equalizerEnabled;
    }

    /**
     * Stores the caller's array itself, so later changes the caller makes to it show through here.
     */
    public void setSeekbarpos(int[] seekbarpos) {
        this.seekbarpos = seekbarpos;
    }

    public void setPresetPos(int presetPos) {
        this.presetPos = presetPos;
    }

    public String getNameEqualizerModel() {
        return nameEqualizerModel;
    }

    public void setNameEqualizerModel(String nameEqualizerModel) {
        this.nameEqualizerModel = nameEqualizerModel;
    }

    public void setBassStrength(short bassStrength) {
        this.bassStrength = bassStrength;
    }

    public void setVirtualizerStrength(short virtualizerStrength) {
        this.virtualizerStrength = virtualizerStrength;
    }
}
