/*
 * Looks up the header row's views once, so a list adapter can size and fill them on each bind. The
 * constructor only finds views and hides the two action labels. It accepts any
 * RecyclerView.Adapter, so different lists can share the same header layout.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoRegular;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewsRecentViewCustomType1;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewsTextViewLatoBold;

/**
 * Header row of the folder and artist lists: three recent-item slots plus the title and
 * recently-added labels.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Typed as the generic adapter, so this holder is not tied to FolderListAdapter.
     */
    final RecyclerView.Adapter adapter;

    public HeaderViewHolder(RecyclerView.Adapter listAdapter, View view) {
        super(view);
        adapter = listAdapter;

        bannerContainer = ((LinearLayout) view.findViewById(R.id.banner_container));

        // The three recent slots are package-visible, so the adapter sets their text, visibility,
        // size and click handlers directly.
        recentView1 = (ViewsRecentViewCustomType1) view.findViewById(R.id.recent_hearder_track_frm__recent_view1);
        recentView2 = (ViewsRecentViewCustomType1) view.findViewById(R.id.recent_hearder_track_frm__recent_view2);
        recentView3 = (ViewsRecentViewCustomType1) view.findViewById(R.id.recent_hearder_track_frm__recent_view3);

        shufflePlayView = ((ViewTextViewLatoRegular) view.findViewById(R.id.tv_hearder_track_frm__shuffle_play));
        playAllView = ((ViewTextViewLatoRegular) view.findViewById(R.id.tv_hearder_track_frm__play_all));
        recentAddedView = ((ViewTextViewLatoRegular) view.findViewById(R.id.tv_hearder_track_frm__recent_added_tracks));
        headerNameView = ((ViewsTextViewLatoBold) view.findViewById(R.id.tv_hearder_track_frm__name_header));

        // The folder and artist headers offer no shuffle or play-all actions, so both are always
        // hidden here.
        shufflePlayView.setVisibility(View.GONE);
        playAllView.setVisibility(View.GONE);
    }

    /**
     * Declaring fields after the constructor is harmless, because field initializers run before
     * the constructor body.
     */
    private LinearLayout bannerContainer;

    ViewsRecentViewCustomType1 recentView1;
    ViewsRecentViewCustomType1 recentView2;
    ViewsRecentViewCustomType1 recentView3;
    /**
     * These two labels are touched only in the constructor, to hide them.
     */
    private ViewTextViewLatoRegular shufflePlayView;
    private ViewTextViewLatoRegular playAllView;
    ViewTextViewLatoRegular recentAddedView;
    ViewsTextViewLatoBold headerNameView;
}
