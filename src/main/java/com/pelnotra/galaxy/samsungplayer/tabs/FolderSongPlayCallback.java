/*
 * Loader callback for a tap in a folder's song list, holding the tapped index until the songs
 * arrive.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.Intent;
import android.os.Handler;

import com.pelnotra.galaxy.samsungplayer.data.FolderLoadCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

/**
 * Plays a loaded folder list from position, and does nothing once the fragment has no activity. If
 * the service is missing, it is started and FolderSongsRunnable reloads the songs after 200 ms,
 * because this list is not passed on.
 */
class FolderSongPlayCallback implements FolderLoadCallback {
    final DetailItemFragment fragment;
    /**
     * Start index; FolderSongsRunnable receives this callback, so the index stays reachable after
     * the delay.
     */
    final int position;

    FolderSongPlayCallback(DetailItemFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs) {
        if (this.fragment.activity != null) {
            if (MusicPlayerService.getInstance() != null) {
                MusicPlayerService.getInstance().setPlaylist(songs, this.position);
                // Returning here keeps the service from being started a second time.
                return;
            }
            try {
                Intent intent = new Intent(this.fragment.activity, MusicPlayerService.class);
                this.fragment.activity.startService(intent);
                // new Handler() binds to the calling thread's Looper, so this method must run on a
                // thread that has one.
                new Handler().postDelayed(new FolderSongsRunnable(this), 200);
            } catch (Exception e) {
                // A failed start or post is only logged; the tap then plays nothing.
                e.printStackTrace();
            }
        }
    }
}
