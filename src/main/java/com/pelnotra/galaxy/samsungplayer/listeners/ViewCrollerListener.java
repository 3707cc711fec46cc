/*
 * Callbacks for a ViewCroller opening, closing or scrolling, with the scroll progress passed as an
 * int.
 */
package com.pelnotra.galaxy.samsungplayer.listeners;

import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewCroller;

public interface ViewCrollerListener {
    void onCrollerClosed(ViewCroller viewCroller);

    void onCrollerOpened(ViewCroller viewCroller);

    void onCrollerScrolled(ViewCroller viewCroller, int progress);
}
