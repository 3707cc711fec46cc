/*
 * Confirm-button handler for deleting one playlist: it removes the playlist from storage and from
 * the fragment's list, then refreshes the adapter and the placeholder layout.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.DialogInterface;
import android.view.View;

import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistRepository;
import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final PlaylistsFragment fragment;
    final int position;

    DeleteConfirmListener(PlaylistsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Returns early when ClickThrottle refuses the click, so nothing is deleted.
        if (!ClickThrottle.shouldAllowClick()) return;

        Analytics.getInstance(fragment.getContext()).sendEvent(fragment.getContext(), "Main Screen",
                "Touch tab: PlaylistEnity", "Delete playlit");
        // The id is read before the local removal; swapping these two lines would remove a
        // different playlist from storage.
        PlaylistRepository.removePlaylist(fragment.activity, fragment.playlists.get(position).getId());
        fragment.playlists.remove(position);
        fragment.adapter.setPlaylists(fragment.playlists);
        fragment.adapter.notifyDataSetChanged();
        // Four or fewer remaining playlists show the placeholder, e.g. 5 becomes 4 and it appears.
        if (fragment.playlists.size() <= 4) {
            fragment.noPlaylistLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.noPlaylistLayout.setVisibility(View.GONE);
        }
    }
}
