/*
 * Works in two phases. The selection scan runs in doInBackground on a worker thread. Afterwards
 * updateView runs through onPostExecute on the main thread, saving fragment.selectedIndex and
 * redrawing the adapter, so the redraw sees the flags set by the scan.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.os.AsyncTask;

import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.util.PrefsStore;

/**
 * Marks the song the service is playing in fragment.songs, then stores its index as
 * "TRACK_POSITION" and refreshes the list.
 */
class SelectCurrentSongTaskOne extends AsyncTask<Void, Void, Void> {

    final TracksFragment fragment;

    SelectCurrentSongTaskOne(TracksFragment fragment) {
        this.fragment = fragment;
    }

    protected Void selectCurrentSong(Void... params) {

        if (MusicPlayerService.getInstance() != null) {
            // No service, an empty or null list, or no current song skips the scan, so the
            // selectedIndex saved later is the fragment's earlier value.
            if (fragment.songs != null && fragment.songs.size()>0 && MusicPlayerService.getInstance().getCurrentSong() != null) {
                for (int i = 0; i < fragment.songs.size(); i++) {
                    // Every flag is rewritten: with ids A, B, C and B playing, only B is selected
                    // and selectedIndex becomes 1.
                    if (fragment.songs.get(i).getIdSong().equals(MusicPlayerService.getInstance().getCurrentSong().getIdSong())) {
                        fragment.selectedIndex = i;
                        fragment.songs.get(i).setSelected(true);
                    } else {
                        fragment.songs.get(i).setSelected(false);
                    }
                }
            }
        }
        return null;
    }

    protected void updateView(Void result) {
        super.onPostExecute(result);
        PrefsStore.putIntPreference(fragment.context, "TRACK_POSITION", fragment.selectedIndex);
        if (fragment.tracksAdapter != null) {
            fragment.tracksAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return selectCurrentSong(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        updateView(result);
    }

}
