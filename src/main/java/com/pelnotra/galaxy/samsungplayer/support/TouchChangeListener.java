/*
 * Receives a playlist view's close swipes and changes in its touch state.
 */
package com.pelnotra.galaxy.samsungplayer.support;

public interface TouchChangeListener {
    public void onSwipeClose();
    public void onTouchChanged(boolean touching);
}
