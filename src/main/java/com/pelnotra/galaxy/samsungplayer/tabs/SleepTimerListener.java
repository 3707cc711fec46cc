/*
 * Receives the sleep time, in minutes, picked in SleepTimerDialog.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

public interface SleepTimerListener {
    void onMinutesSelected(int mins);
}
