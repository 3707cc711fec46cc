/*
 * Host callbacks for a tab being selected or a detail fragment opening.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

public interface PlaylistClickListener {
    void onDetailOpened(DetailItemFragment fragment);
    void onTabSelected(String tab);

}
