/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package com.pelnotra.galaxy.samsungplayer.listeners;

public interface Marker {
}
