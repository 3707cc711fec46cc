/*
 * Waits for the equalizer chart's first layout pass, then hands the chart its measured width and
 * height. Only after that does it register the fragment as the chart's seek listener.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.os.Build;
import android.view.ViewTreeObserver;

class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final EqualizerFragment fragment;

    LayoutSizeListener(EqualizerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists only from API 16. On older devices the listener
        // stays registered and repeats this setup after every layout pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            fragment.equalizerChart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Read here because getHeight returns 0 before layout. For example, a chart laid out 600
        // px tall sets chartScale to 600.
        fragment.chartScale = fragment.equalizerChart.getHeight();
        fragment.equalizerChart.setWithView(fragment.equalizerChart.getWidth());
        fragment.equalizerChart.setHeghtView(fragment.chartScale);
        // Registered last, so seek callbacks only start once the chart knows its size.
        fragment.equalizerChart.setListenerSeekbar(fragment);
    }
}
