/*
 * Posted from MainFragment.initViews to animate the pager to the Tracks page a short moment after
 * the views are built.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

class DelayedTabSelector implements Runnable {

    final MainFragment fragment;

    DelayedTabSelector(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment may be removed during the delay; the isAdded check keeps the runnable from
        // touching a detached fragment's pager.
        if (fragment.isAdded())
            fragment.viewPager.setCurrentItem(1, true);
    }
}
