/*
 * Holds one song row's views and sets up its level meter and check-box listener once, when the
 * holder is created.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.support.vumeter.VuMeterView;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoLight;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoRegular;

public class SongViewHolder extends RecyclerView.ViewHolder {

    public ViewTextViewLatoRegular nameText;
    public ViewTextViewLatoLight artistText;
    ImageView coverImage;
     CheckBox checkBox;
    VuMeterView vuMeter;

    final SongAdapter adapter;

    public SongViewHolder(SongAdapter songAdapter, View view) {
        super(view);
        this.adapter = songAdapter;
        nameText = view.findViewById(R.id.txv_item_song__name);
        artistText = view.findViewById(R.id.txv_item_song__artist);

        coverImage = view.findViewById(R.id.iv_item_song__avata_song);
        checkBox = view.findViewById(R.id.cb_tem_song);

        // The meter is used without a null check, so the row layout must contain it. It starts
        // idle with five blocks, and onBindViewHolder later recolours it and starts it for the
        // playing song.
        vuMeter = view.findViewById(R.id.avloadingIndicatorView);
        vuMeter.setColor(songAdapter.context.getResources().getColor(R.color.blue_33aaff));
        vuMeter.setBlockNumber(5);

        vuMeter.setBlockSpacing(songAdapter.context.getResources().getDimension(R.dimen._2sdp));
        vuMeter.setSpeed(3);
        vuMeter.setAnimating(false);

        // The check-box listener is attached once per holder, so it fires for user taps and also
        // for setChecked calls made while binding.
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(new SongCheckListener(this, songAdapter));
        }
    }
}
