/*
 * Describes one equalizer entry: an int icon, a name, active and selected flags, and an array of
 * int values. It does no work itself; whoever builds it supplies the values and keeps the flags up
 * to date.
 */
package com.pelnotra.galaxy.samsungplayer.enity;

public class EqualizerSelect {
    private int img_icon;
    private String name;
    private boolean active = false;
    /**
     * Both flags start false, and only the full constructor or the setters change them.
     */
    private boolean select = false;

    /**
     * The array is stored and returned as the same reference with no copy, so changes made through
     * getValue show up in this object.
     */
    private int[] value;

    public EqualizerSelect() {
    }

    public EqualizerSelect(int img_icon, String name, boolean active, boolean select, int[] value) {
        this.img_icon = img_icon;
        this.name = name;
        this.active = active;
        this.select = select;
        this.value = value;
    }

    public int getImg_icon() {
        return img_icon;
    }

    public void setImg_icon(int img_icon) {
        this.img_icon = img_icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int[] getValue() {
        return value;
    }

    public void setValue(int[] value) {
        this.value = value;
    }
}
