/*
 * Sends one analytics event per selected page of MainFragment's pager. This covers swipes, radio
 * taps and setCurrentItem calls from code.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.support.v4.view.ViewPager;

import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;

class TabAnalyticsListener implements ViewPager.OnPageChangeListener {

    final MainFragment fragment;

    TabAnalyticsListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * For example, page 2 becomes case 3 and logs "Touch tab: Album". A selection outside pages 0
     * to 4 matches no case and sends nothing.
     */
    @Override
    public void onPageSelected(int position) {
        // The pager has no Favorite page: its five pages, Playlist to Folder, are cases 1 to 5.
        switch (position + 1) {
            case 0:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Main Screen", "Touch tab: Favorite", "Show tab Favorite in tabbar");
                break;
            case 1:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Main Screen", "Touch tab: PlaylistEnity", "Show tab PlaylistEnity in tabbar");
                break;
            case 2:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Main Screen", "Touch tab: Track", "Show tab Track in tabbar");
                break;
            case 3:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Main Screen", "Touch tab: Album", "Show tab Album in tabbar");
                break;
            case 4:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Main Screen", "Touch tab: Artist", "Show tab Artist in tabbar");
                break;
            case 5:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Main Screen", "Touch tab: Folder", "Show tab Folder in tabbar");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
