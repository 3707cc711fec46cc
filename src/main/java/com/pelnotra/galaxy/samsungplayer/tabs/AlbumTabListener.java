/*
 * Host hooks for an opened album detail page or a deferred selection.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

public interface AlbumTabListener {

    void onDetailOpened(DetailItemFragment fragment);

    void onTabSelected(String tabName);
}
