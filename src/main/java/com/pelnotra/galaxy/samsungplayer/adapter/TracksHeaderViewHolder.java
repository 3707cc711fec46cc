/*
 * Holds the views of the songs tab header: a banner container, three recent tiles, the shuffle,
 * play-all and recently-added texts, and a title. The holder only performs lookups and keeps the
 * SongsAdapter that created it, so the header's behaviour lives entirely outside this class.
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
 * Views of the header row, looked up once per inflated header. Each cast must match the widget
 * type in the header layout, or construction throws ClassCastException. Click listeners and texts
 * are set later, on every bind.
 */
public class TracksHeaderViewHolder extends RecyclerView.ViewHolder {
     /**
      * Package-private and assignable, so code in the same package can read or swap these views
      * after construction.
      */
     ViewTextViewLatoRegular shufflePlayText;
     ViewTextViewLatoRegular recentAddedText;
     LinearLayout bannerContainer;

     /**
      * Three recent tiles here, against four in the Playlist tab header.
      */
     ViewsRecentViewCustomType1 recentView1;
     ViewsRecentViewCustomType1 recentView2;
     ViewsRecentViewCustomType1 recentView3;

     ViewTextViewLatoRegular playAllText;
     ViewsTextViewLatoBold nameHeader;
     /**
      * Set once from the constructor argument. It stays reachable to package code through the
      * holder.
      */
     final SongsAdapter adapter;

    public TracksHeaderViewHolder(final SongsAdapter songsAdapter, final View itemView) {
        super(itemView);
        this.adapter = songsAdapter;
        // findViewById returns null for an id the layout lacks, and the cast lets null through.
        // Only the two setVisibility calls below would fail at construction; the other views fail
        // later, at first use.
        bannerContainer = (LinearLayout)itemView.findViewById(R.id.banner_container);
        recentView1 = (ViewsRecentViewCustomType1)itemView.findViewById(R.id.recent_hearder_track_frm__recent_view1);
        recentView2 = (ViewsRecentViewCustomType1)itemView.findViewById(R.id.recent_hearder_track_frm__recent_view2);
        recentView3 = (ViewsRecentViewCustomType1)itemView.findViewById(R.id.recent_hearder_track_frm__recent_view3);
        shufflePlayText = (ViewTextViewLatoRegular)itemView.findViewById(R.id.tv_hearder_track_frm__shuffle_play);
        playAllText = (ViewTextViewLatoRegular)itemView.findViewById(R.id.tv_hearder_track_frm__play_all);
        recentAddedText = (ViewTextViewLatoRegular)itemView.findViewById(R.id.tv_hearder_track_frm__recent_added_tracks);
        // The title is the bold text type, unlike the three regular-weight texts above.
        nameHeader = (ViewsTextViewLatoBold) itemView.findViewById(R.id.tv_hearder_track_frm__name_header);

        // Shuffle and play-all are forced visible whatever the layout declares.
        shufflePlayText.setVisibility(View.VISIBLE);
        playAllText.setVisibility(View.VISIBLE);
    }
}
