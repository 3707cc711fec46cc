/*
 * Start-button listener for SleepTimerDialog. It maps the spinner's selected position to minutes
 * through the list it was built with, hands them to the dialog's listener and saves the position.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.preference.PreferenceManager;
import android.view.View;

import java.util.List;

class SleepTimerStartClickListener implements View.OnClickListener {
    final SleepTimerDialog dialog;

    final List times;

    SleepTimerStartClickListener(SleepTimerDialog dialog,
                                 List times) {

        this.dialog = dialog;

        this.times = times;
    }

    @Override
    public void onClick(View v) {
        // Look up the selected time
        int mins = (int) times.get(dialog.timeSpinner.getSelectedItemPosition());

        // Pass the number of minutes to the listener.
        dialog.listener.onMinutesSelected(mins);
        // The position, not the minutes, is saved because SleepTimerDialog reads it back to
        // preselect the spinner; position 4 stands for 5 minutes.
        PreferenceManager.getDefaultSharedPreferences(dialog.getActivity()).edit().putInt("SLEEP_TIMER_POSITION", dialog.timeSpinner.getSelectedItemPosition()).apply();
    }
}
