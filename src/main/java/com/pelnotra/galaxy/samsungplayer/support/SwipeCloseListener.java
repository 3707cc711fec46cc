/*
 * Callback raised when the list detects a leftward close swipe.
 */
package com.pelnotra.galaxy.samsungplayer.support;

public interface SwipeCloseListener {
    public void onSwipeClose();
}
