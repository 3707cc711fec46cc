/*
 * Delayed step of FavoriteFragment.playSongs, used when the service had to be started first. 200
 * ms later it logs the favorite-item analytics event and sets the playlist at the chosen position.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

class DelayedFavoritePlay implements Runnable {
    final FavoriteFragment favoriteFragment;
    final ArrayList songs;
    final int position;

    DelayedFavoritePlay(FavoriteFragment favoriteFragment, ArrayList songs, int position) {
        this.favoriteFragment = favoriteFragment;
        this.songs = songs;
        this.position = position;
    }

    @Override
    public void run() {
        // When the instance is still null, both the event and the playlist are skipped. As on the
        // direct path, the event is sent only when playback is actually handed over.
        if (MusicPlayerService.getInstance() != null) {
            Analytics.getInstance(favoriteFragment.getContext()).sendEvent(favoriteFragment.getContext(), "Main Screen", "Touch tab: Favorite", "Click item in tab Favorite");
            MusicPlayerService.getInstance().setPlaylist(songs, position);
        }
    }
}
