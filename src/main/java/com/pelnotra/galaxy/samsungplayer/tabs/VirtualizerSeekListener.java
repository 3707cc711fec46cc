/*
 * ViewCroller listener on the equalizer screen. It sends each scrolled value to the service as the
 * virtualizer strength and logs one analytics event when the control closes.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.listeners.ViewCrollerListener;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.util.PrefsStore;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewCroller;

class VirtualizerSeekListener implements ViewCrollerListener {

    final EqualizerFragment fragment;

    VirtualizerSeekListener(EqualizerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCrollerOpened(ViewCroller view) {

    }

    @Override
    public void onCrollerScrolled(ViewCroller view, int value) {
        // The value reaches the service only while the equalizer setting is on and the service
        // exists; otherwise scrolling changes nothing in playback.
        if (PrefsStore.isEqualizerEnabled(fragment.getContext()) && MusicPlayerService.getInstance() != null)
            MusicPlayerService.getInstance().setVirtualizerStrength(value);
    }

    @Override
    public void onCrollerClosed(ViewCroller view) {
        // One event per gesture, sent on close rather than on each scroll step.
        Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Equalizer Screen", "Change visualizer", "");
    }
}
