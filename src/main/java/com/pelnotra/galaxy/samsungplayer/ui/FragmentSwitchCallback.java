/*
 * Refresh hook that removes the equalizer fragment with a slide animation, records which fragment
 * tag is now current, and bumps a stored back counter while the app is not marked as rated.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.state.AppState;
import com.pelnotra.galaxy.samsungplayer.tabs.Refreshable;
import com.pelnotra.galaxy.samsungplayer.util.PrefsStore;

class FragmentSwitchCallback implements Refreshable {

    final MainActivity activity;

    FragmentSwitchCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.in_from_right_style1, R.anim.out_to_left);
        // The removal happens only if a fragment was added under that tag; otherwise the
        // transaction is committed with no changes.
        Fragment frag = fm.findFragmentByTag("FRG_EQUALIZER");
        if (frag != null) {
            transaction.remove(frag);
        }
        // With no detail fragment the list content counts as current; otherwise the detail item
        // does.
        AppState.currentFragmentTag = activity.detailFragment == null ? "FRG_CONTENT" : "FRG_DETAIL_ITEM";
        transaction.commit();

        if (!PrefsStore.isRated(activity)) {
            PrefsStore.incrementNumberBackRate(activity);
        }
    }
}
