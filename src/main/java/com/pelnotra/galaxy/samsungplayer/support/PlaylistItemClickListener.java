/*
 * Forwards a tap on a playlist row to the playing view: it logs an analytics event, then starts
 * playback of the view's current song list from the tapped position.
 */
package com.pelnotra.galaxy.samsungplayer.support;

import com.pelnotra.galaxy.samsungplayer.adapter.ItemClickListener;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;

class PlaylistItemClickListener implements ItemClickListener {
    final PlaylistPlayingView playingView;

    PlaylistItemClickListener(PlaylistPlayingView playingView) {
        this.playingView = playingView;
    }

    @Override
    public void onItemClick(int position) {
        Analytics.getInstance(playingView.context).sendEvent(playingView.context, "Playing Screen", "Touch button PlaylistTrack", "Click item in playlist");
        playingView.playSong(playingView.songs, position);
    }
}
