/*
 * Plain holder for a composer's name and song count, with no parcelling; the count is 0 and the
 * name null until the setters are called.
 */
package com.pelnotra.galaxy.samsungplayer.enity;

public class ComposerMusicStrucEnity {
    private String nameComposer;
    private int numberSongOfComposer;

    public String getNameComposer() {
        return nameComposer;
    }

    public void setNameComposer(String nameComposer) {
        this.nameComposer = nameComposer;
    }

    public int getNumberSongOfComposer() {
        return numberSongOfComposer;
    }

    public void setNumberSongOfComposer(int numberSongOfComposer) {
        this.numberSongOfComposer = numberSongOfComposer;
    }
}
