/*
 * Forwards item clicks and long clicks from the grid to the listeners stored on the grid, first
 * shifting each position past the header rows so those listeners see indices that start at the
 * first non-header item.
 */
package com.pelnotra.galaxy.samsungplayer.viewcustom;

import android.view.View;
import android.widget.AdapterView;

/**
 * List item listener (kind of) "removes" header items from real adapter.
 */
class HeaderItemListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    final ViewGridViewWithHeaderAndFooter gridView;

    HeaderItemListener(ViewGridViewWithHeaderAndFooter gridview) {
        this.gridView = gridview;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Headers are counted as whole rows, so headers times columns cells are skipped: with 2
        // headers and 3 columns, position 7 becomes 1 and positions 0 to 5 are dropped, while id
        // passes unchanged.
        if(gridView.onItemClickListener != null)
            if((position -= gridView.getHeaderViewCount()*gridView.getNumColumnsCompatible()) >= 0)
                gridView.onItemClickListener.onItemClick(adapterView, view, position, id);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        if(gridView.onItemLongClickListener != null)
            if((position -= gridView.getHeaderViewCount()*gridView.getNumColumnsCompatible()) >= 0)
                gridView.onItemLongClickListener.onItemLongClick(adapterView, view, position, id);
        // Reports the long click as consumed whether or not a listener was called.
        return true;
    }
}
