/*
 * Receives a selected item position through its single method, onPositionSelected.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

public interface ItemPositionListener {
    void onPositionSelected(int position);
}
