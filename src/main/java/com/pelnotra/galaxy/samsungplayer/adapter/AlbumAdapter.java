/*
 * Feeds a list widget with album rows, each showing cover art loaded by Glide, the album name, and
 * the artist followed by the song count in parentheses. Rows are inflated once and then reused
 * through an AlbumViewHolder stored as the view's tag. The image height is fixed at inflation
 * time, so later binds only swap content. Taps are passed to AlbumItemClickListener along with the
 * adapter and the row position. setAlbums only swaps the list and does not refresh the widget
 * itself.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.enity.AlbumMusicMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.util.ScreenUtils;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {

    /**
     * Set from outside through setListener and read by the click listener built for each row.
     */
    ItemPositionListener listener;
    private ArrayList<AlbumMusicMusicStructEnity> albums;
    private Context context;

    public AlbumAdapter(Context context) {
        this.context = context;
        albums = new ArrayList<>();
    }

    public void setListener(ItemPositionListener listenerPosition) {
        this.listener = listenerPosition;
    }

    public void setAlbums(ArrayList<AlbumMusicMusicStructEnity> albums) {
        // Keeps the caller's list by reference rather than copying it, so a null list would make
        // getCount throw.
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int i) {
        return albums.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {
        AlbumViewHolder holder;
        if (view != null) {
            // A recycled row already carries its holder and sized image, so only content is
            // rebound below.
            holder = (AlbumViewHolder) view.getTag();
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.layout_albums_item, viewgroup, false);

            holder = new AlbumViewHolder(this, view);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    holder.albumImage.getLayoutParams();

            // Gives a third of the screen width after subtracting the dimension, e.g. a 1080 px
            // screen and an 84 px dimension give (1080 - 84) / 3 = 332 px.
            layoutParams.height = (int) ((ScreenUtils.getScreenWidth(context) -
                    context.getResources().getDimension(R.dimen._28sdp))/3);

            holder.albumImage.setLayoutParams(layoutParams);
            // The overlay shares the same params object, so it always matches the image's size.
            holder.albumOverlay.setLayoutParams(layoutParams);

            view.setTag(holder);
        }

        // Set again on every bind, because a recycled row would otherwise report the position it
        // was first bound to.
        holder.itemLayout.setOnClickListener(new AlbumItemClickListener(this, position));
        Glide.with(context).load(albums.get(position).getUriAlbum())
                .placeholder(R.drawable.ico_item_song).thumbnail(0.3f)
                .into(holder.albumImage);

        holder.albumName.setText(albums.get(position).getNameAlbum());
        // Renders, for example, an artist with 12 songs as "Artist (12)".
        holder.albumArtist.setText(albums.get(position).getAlbArtist() + " (" + albums.get(position).getNumberSonginAlbum() + ")");
        return view;
    }
}
