/*
 * Plain holder grouping an item's view, its container, a tag and a selectable flag.
 */
package com.pelnotra.galaxy.samsungplayer.viewcustom;

import android.view.View;
import android.view.ViewGroup;

/**
 * ViewHolder capsules item view elements.
 */
class ViewHolder {
	public boolean isSelectable;
	public ViewGroup container;
	public View view;
	public Object tag;
}
