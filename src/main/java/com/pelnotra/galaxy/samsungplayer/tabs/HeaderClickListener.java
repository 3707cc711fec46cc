/*
 * Click listener set on the detail header image; its onClick ignores the view and changes no
 * state.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
    final DetailItemFragment outer;

    HeaderClickListener(DetailItemFragment detailItemFragment) {
        this.outer = detailItemFragment;
    }

    @Override
    public void onClick(View view) {
    }
}
