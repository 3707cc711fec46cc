/*
 * Keeps MainFragment's radio row in step with the pager. When a page is selected by swiping or by
 * code, the radio for that page index is checked.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.support.v4.view.ViewPager;

class TabRadioSyncListener implements ViewPager.OnPageChangeListener {

    final MainFragment fragment;

    TabRadioSyncListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The indices follow the adapter order from setupTabs. Positions outside 0 to 4 change
     * nothing. Setting the same current item again does not select a new page.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            fragment.playlistRadio.setChecked(true);
            fragment.viewPager.setCurrentItem(0);
        } else if (position == 1) {
            fragment.tracksRadio.setChecked(true);
            fragment.viewPager.setCurrentItem(1);
        } else if (position == 2) {
            fragment.albumRadio.setChecked(true);
            fragment.viewPager.setCurrentItem(2);
        } else if (position == 3) {
            fragment.artistsRadio.setChecked(true);
            fragment.viewPager.setCurrentItem(3);
        } else if (position == 4) {
            fragment.folderRadio.setChecked(true);
            fragment.viewPager.setCurrentItem(4);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
