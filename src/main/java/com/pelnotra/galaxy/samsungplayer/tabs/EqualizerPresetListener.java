/*
 * Handles a tap on an equalizer preset. It logs which preset was chosen, animates the fragment's
 * five-point chart to that preset's band values, then hands the preset to the fragment to apply.
 * The position passed in indexes both the analytics labels and fragment.equalizerItems, so the
 * preset list order must match the cases below.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.adapter.PresetListener;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;

import lecho.lib.hellocharts.model.Line;

class EqualizerPresetListener implements PresetListener {

    final EqualizerFragment fragment;

    EqualizerPresetListener(EqualizerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The chart is animated before applyPreset runs, so the curve starts moving at the same time
     * the sound changes.
     */
    @Override
    public void onPresetSelected(int position) {

        // Positions 0 to 10 each send their own label; for example, position 3 sends "Touch item
        // Dance". Any other position sends nothing but still updates the chart and applies the
        // preset.
        switch (position) {
            case 0:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Equalizer Screen", "Touch item Equalizer in list", "Touch item custom");
                break;
            case 1:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Equalizer Screen", "Touch item Equalizer in list", "Touch item Nomarl");
                break;
            case 2:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Equalizer Screen", "Touch item Equalizer in list", "Touch item Classical");
                break;
            case 3:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Equalizer Screen", "Touch item Equalizer in list", "Touch item Dance");
                break;
            case 4:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Equalizer Screen", "Touch item Equalizer in list", "Touch item Flat");
                break;
            case 5:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Equalizer Screen", "Touch item Equalizer in list", "Touch item Folk");
                break;
            case 6:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Equalizer Screen", "Touch item Equalizer in list", "Touch item Heavy Metal");
                break;
            case 7:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Equalizer Screen", "Touch item Equalizer in list", "Touch item Hip Hop");
                break;
            case 8:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Equalizer Screen", "Touch item Equalizer in list", "Touch item Jazz");
                break;
            case 9:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Equalizer Screen", "Touch item Equalizer in list", "Touch item Pop");
                break;
            case 10:
                Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Equalizer Screen", "Touch item Equalizer in list", "Touch item Rook");
                break;
            default:
                break;
        }

        // Move each of the five chart points to the selected preset's band values
        Line line = fragment.chartData.getLines().get(0);
        // Needs the first chart line to hold at least five points and the preset's value array to
        // hold at least five entries; otherwise get(i) or the array index throws.
        for (int i = 0; i < 5; i++) {

            // setTarget keeps each point's X and only retargets its Y. For example, point 2 keeps
            // its band position and moves to value[2] of the chosen preset.
            line.getValues().get(i).setTarget(line.getValues().get(i).getX(), fragment.equalizerItems.get(position).getValue()[i]);
        }
        // Moves the points toward their targets over 250 ms rather than jumping straight there.
        fragment.equalizerChart.startDataAnimation(250L);
        fragment.applyPreset(fragment.equalizerItems.get(position), position);
    }

}
