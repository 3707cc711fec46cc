/*
 * Single-method interface whose refresh behavior each implementer defines.
 */
package com.pelnotra.galaxy.samsungplayer.listeners;

public interface Refreshable {
    void refresh();
}
