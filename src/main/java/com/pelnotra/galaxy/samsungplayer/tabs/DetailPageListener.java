/*
 * Callbacks for switching to a named tab page and for reporting an opened detail fragment.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

public interface DetailPageListener {
    void onTabSelected(String namePage);
    void onDetailOpened(DetailItemFragment fragment);
}
