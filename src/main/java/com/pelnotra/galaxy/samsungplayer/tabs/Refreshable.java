/*
 * Single-callback interface for asking an implementer to reload its content.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

public interface Refreshable {

    void refresh();
}
