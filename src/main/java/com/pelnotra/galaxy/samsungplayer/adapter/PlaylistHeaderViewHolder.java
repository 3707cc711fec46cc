/*
 * Looks up the Playlist tab header's views once, when the holder is created, and keeps the adapter
 * that created it.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewsRecentViewCustomType1;

/**
 * Holds the four header tiles, bound in order to playlists indices 0 to 3, plus the create button.
 * The adapter sizes and fills them once, on the first bind, and again only after resetHeader.
 */
public class PlaylistHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set once in the constructor from the creating adapter.
     */
    final PlaylistAdapter adapter;
    /**
     * Package-private and non-final, so code in the same package can reach or replace these tiles.
     */
    ViewsRecentViewCustomType1 firstTile;
    ViewsRecentViewCustomType1 secondTile;
    ViewsRecentViewCustomType1 thirdTile;
    ViewsRecentViewCustomType1 fourthTile;
    LinearLayout createButton;
    public PlaylistHeaderViewHolder(PlaylistAdapter playlistAdapter, View view) {
        super(view);
        adapter = playlistAdapter;
        // Each cast must match the widget type in the layout, or construction throws
        // ClassCastException. A missing id yields null, which passes the cast, and the failure
        // then shows up only on first use.
        firstTile = (ViewsRecentViewCustomType1) view
                .findViewById(R.id.recent_hearder_item_frm2__recent_view1);
        secondTile = (ViewsRecentViewCustomType1) view
                .findViewById(R.id.recent_hearder_item_frm2__recent_view2);
        thirdTile = (ViewsRecentViewCustomType1) view
                .findViewById(R.id.recent_hearder_item_frm2__recent_view3);
        fourthTile= (ViewsRecentViewCustomType1) view.findViewById(R.id.recent_hearder_item_frm2__recent_view4);
        // The create button is only looked up here. No click listener is attached in this class.
        createButton = (LinearLayout) view.findViewById(R.id.lnl_hearder_item_frm2__button_create);
    }
}
