/*
 * Loader callback for a tap in an artist's song list, holding the tapped index until the songs
 * arrive.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.Intent;
import android.os.Handler;

import com.pelnotra.galaxy.samsungplayer.data.ArtistSongsCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

/**
 * Plays a loaded artist list from position, and does nothing once the fragment has no activity. If
 * the service is missing, it is started and ArtistSongsRunnable reloads the songs after 200 ms,
 * because this list is not passed on.
 */
class ArtistDetailPlayCallback implements ArtistSongsCallback {
    final DetailItemFragment outer;
    /**
     * Start index; ArtistRetryPlayCallback reads it through ArtistSongsRunnable when the retry
     * runs.
     */
    final int position;

    ArtistDetailPlayCallback(DetailItemFragment detailItemFragment, int position) {
        this.outer = detailItemFragment;
        this.position = position;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs) {
        if (this.outer.activity != null) {
            if (MusicPlayerService.getInstance() != null) {
                MusicPlayerService.getInstance().setPlaylist(songs, this.position);
                // Returning here keeps the service from being started a second time.
                return;
            }
            try {
                Intent intent = new Intent(this.outer.activity, MusicPlayerService.class);
                this.outer.activity.startService(intent);
                // new Handler() binds to the calling thread's Looper, so this method must run on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new ArtistSongsRunnable(this), 200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
