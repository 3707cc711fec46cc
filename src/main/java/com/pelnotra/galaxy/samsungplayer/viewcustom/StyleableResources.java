/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pelnotra.galaxy.samsungplayer.viewcustom;

class StyleableResources {
}
