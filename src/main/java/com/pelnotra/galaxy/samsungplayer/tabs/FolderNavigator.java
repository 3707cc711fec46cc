/*
 * Lets the host switch to a named tab page and learn about a detail fragment that FolderFragment
 * opened.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

public interface FolderNavigator {
    void onTabSelected(String namePage);
    void onDetailOpened(DetailItemFragment fragment);
}
