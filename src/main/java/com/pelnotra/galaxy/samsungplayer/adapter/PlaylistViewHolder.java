/*
 * Holds the title and song-count text views of one plain playlist row. They are looked up once
 * from the inflated item layout, so the adapter can set them on each bind without searching the
 * view tree again.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoLight;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoRegular;

public class PlaylistViewHolder extends RecyclerView.ViewHolder {

    final PlaylistAdapter adapter;

    public ViewTextViewLatoRegular titleView;
    public ViewTextViewLatoLight countView;

    public PlaylistViewHolder(PlaylistAdapter playlistAdapter, View itemView) {
        super(itemView);
        adapter = playlistAdapter;
        titleView = (ViewTextViewLatoRegular) itemView.findViewById(R.id.tv_frg_playlist__name);
        countView = (ViewTextViewLatoLight) itemView.findViewById(R.id.tv_frg_playlist__count_song);
    }
}
