/*
 * Receives the first playlist load for PlaylistsFragment, replaces its list, resets the adapter
 * header and redraws.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.data.PlaylistsResultCallback;
import com.pelnotra.galaxy.samsungplayer.enity.PlaylistEnity;

import java.util.ArrayList;

class PlaylistsLoadCallback implements PlaylistsResultCallback {
    final PlaylistsFragment fragment;

    PlaylistsLoadCallback(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaylistsLoaded(ArrayList<PlaylistEnity> result) {
        fragment.playlists = result;
        fragment.adapter.setPlaylists(fragment.playlists);
        fragment.adapter.resetHeader();
        fragment.adapter.notifyDataSetChanged();
        // Uses the same four-or-fewer placeholder rule as the fragment; an empty result shows it.
        if (fragment.playlists.size() <= 4) {
            fragment.noPlaylistLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.noPlaylistLayout.setVisibility(View.GONE);
        }
    }
}
