/*
 * Caches the views of one album row, looking each up by id once in the constructor so binding code
 * can set them without searching the tree again. Each cast must match the view type in the
 * inflated layout, or the constructor throws ClassCastException. The holder also keeps the
 * AlbumAdapter that created it.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoLight;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoRegular;

public class AlbumViewHolder extends RecyclerView.ViewHolder {
     RelativeLayout itemLayout;
    ViewTextViewLatoRegular albumName;
    ViewTextViewLatoLight albumArtist;
    ImageView albumImage;
    TextView albumOverlay;
    final AlbumAdapter adapter;

    public AlbumViewHolder(final AlbumAdapter albumAdapter, final View itemView) {
        super(itemView);
        this.adapter = albumAdapter;
        itemLayout = (RelativeLayout)itemView.findViewById(R.id.lnl_item_album__parent);
        albumOverlay = (TextView)itemView.findViewById(R.id.lnl_item_album__parent2);
        albumImage = (ImageView)itemView.findViewById(R.id.imv_item_album__avatar);
        albumName = (ViewTextViewLatoRegular)itemView.findViewById(R.id.txv_item_album__name);
        albumArtist = (ViewTextViewLatoLight)itemView.findViewById(R.id.txv_item_album__artist);
    }
}
