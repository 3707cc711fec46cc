/*
 * Holds one artist row's views, looked up once from the row layout so that each bind only sets the
 * cover, name, album count and song count.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoLight;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoRegular;

public class ArtistViewHolder extends RecyclerView.ViewHolder {
    ImageView coverImage;

    ViewTextViewLatoRegular nameText;
    ViewTextViewLatoLight albumCountText;

    ViewTextViewLatoLight songCountText;

    final ArtistAdapter adapter;

    public ArtistViewHolder(ArtistAdapter artistAdapter, View view) {
        super(view);
        this.adapter = artistAdapter;

        // Each id must be present in the inflated layout; a missing one leaves its field null, and
        // binding that row would then fail.
        coverImage = view.findViewById(R.id.img_item_artist__icon);
        nameText = view.findViewById(R.id.txv_item_artist__name);
        albumCountText = view.findViewById(R.id.txv_item_artist__count_album);
        songCountText = view.findViewById(R.id.txv_item_artist__count_song);
    }
}
