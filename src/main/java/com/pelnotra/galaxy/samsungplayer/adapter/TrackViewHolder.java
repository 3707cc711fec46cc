/*
 * Holds the views of one song row, looked up once by id, and sets up the behaviour that does not
 * depend on which song is bound. The vu meter gets its base look here and starts paused;
 * onBindViewHolder later recolours, shows, resumes or pauses it for each row. The checkbox
 * listener is attached once per holder and finds its song through getAdapterPosition when the
 * state changes, so a recycled holder needs no new listener.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.support.vumeter.VuMeterView;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoLight;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoRegular;

public class TrackViewHolder extends RecyclerView.ViewHolder {
     LinearLayout parentLayout;
     LinearLayout bannerContainer;
    public ViewTextViewLatoRegular nameText;
    public ViewTextViewLatoLight artistText;
    ImageView coverImage;
    CheckBox checkBox;
    VuMeterView vuMeter;
    final SongsAdapter adapter;

    public TrackViewHolder(final SongsAdapter songsAdapter, final View itemView) {
        super(itemView);
        this.adapter = songsAdapter;
        parentLayout = (LinearLayout)itemView.findViewById(R.id.lnl_item_song__parent);
        bannerContainer = (LinearLayout)itemView.findViewById(R.id.banner_container);
        nameText = (ViewTextViewLatoRegular)itemView.findViewById(R.id.txv_item_song__name);
        artistText = (ViewTextViewLatoLight)itemView.findViewById(R.id.txv_item_song__artist);
        coverImage = (ImageView)itemView.findViewById(R.id.iv_item_song__avata_song);
        checkBox = (CheckBox)itemView.findViewById(R.id.cb_tem_song);
        vuMeter = (VuMeterView) itemView.findViewById(R.id.avloadingIndicatorView);

        // blue_33aaff is only the starting colour; selected rows are recoloured to blue_68c3ff
        // when bound.
        vuMeter.setColor(songsAdapter.context.getResources().getColor(R.color.blue_33aaff));
        vuMeter.setBlockNumber(5);
        vuMeter.setBlockSpacing(songsAdapter.context.getResources().getDimension(R.dimen._2sdp));
        vuMeter.setSpeed(3);
        vuMeter.pause(true);
        checkBox.setOnCheckedChangeListener(new TrackCheckedChangeListener(this, songsAdapter));
    }
}
