/*
 * Single-method callback that receives a new position as an int.
 */
package com.pelnotra.galaxy.samsungplayer.viewcustom;

public interface PositionListener {
    public void onPositionChanged(int position);
}
