/*
 * Dialog fragment for choosing a sleep time of 1 to 120 minutes from a spinner. The spinner
 * reopens at the position saved under SLEEP_TIMER_POSITION. The start button's
 * SleepTimerStartClickListener hands the chosen minutes to the listener given through setListener
 * and saves the new position.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnotra.galaxy.samsungplayer.R;

import java.util.ArrayList;
import java.util.List;

public class SleepTimerDialog extends DialogFragment {
    /**
     * Must be set through setListener before the start button is pressed, as the click calls it
     * directly.
     */
    SleepTimerListener listener;
    Spinner timeSpinner;

    private TextView startButton;

    public void setListener(SleepTimerListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_dialog_set_timer, container, false);
        timeSpinner = v.findViewById(R.id.spn_time_sleep);
        startButton = v.findViewById(R.id.txv_sleep_timer_popup_start);


        // Populate the timer setting spinner
        List<String> timeList = new ArrayList<>();
        List<Integer> timeListInteger = new ArrayList<>();

        // Entry i sits at index i - 1 in both lists, so position 0 means 1 minute and position 119
        // means 120.
        for(int i = 1; i<= 120; i++){
            timeList.add(i+" mins");
            timeListInteger.add(i);
        }

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                getContext(),
                android.R.layout.simple_spinner_item, timeList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeSpinner.setAdapter(spinnerAdapter);
        timeSpinner.setSelection(0);

        // With nothing saved this stays at position 0, one minute; it overrides the setSelection
        // above.
        int previousTimerPos = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("SLEEP_TIMER_POSITION", 0);
        timeSpinner.setSelection(previousTimerPos);

        // The integer list lets the click listener map the selected position back to minutes.
        startButton.setOnClickListener(new SleepTimerStartClickListener(this, timeListInteger));

        try {
            // getDialog can return null when the fragment is not shown as a dialog; that failure
            // is only printed.
            getDialog().setTitle("Time To Sleep");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }


}
