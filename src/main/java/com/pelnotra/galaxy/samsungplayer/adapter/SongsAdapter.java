/*
 * Feeds a RecyclerView with a header row followed by one row per song, and maps first letters to
 * rows for fast scrolling. setSongs sorts the given list by name for the rows and keeps a copy
 * ordered by SongDateComparator, whose first three entries fill the header's recent tiles. Each
 * song row shows songs[position - 1]; that shift recurs in binding, the click listeners and the
 * section lookups. A single banner view is moved into row highlightPosition + 1 when songs exist,
 * or into the header otherwise. Taps reach TracksActionListener through small listener classes
 * that read listener and recentSongs directly.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.bumptech.glide.Glide;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;

public class SongsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_ITEM = 1;
    /**
     * Song rows in name order. This is the very list passed to setSongs, not a copy.
     */
    ArrayList<SongsMusicStructEnity> songs;
    /**
     * A separate copy of songs in SongDateComparator order; indexes 0 to 2 feed the header tiles
     * and the recent click listeners.
     */
    ArrayList<SongsMusicStructEnity> recentSongs;
    /**
     * The adapter holds only one banner instance, and a View can have just one parent, so binding
     * detaches it from its previous row before adding it elsewhere.
     */
    private View bannerView;
    Context context;

    /**
     * Every click listener reads this and skips its call while it is null.
     */
    TracksActionListener listener;
    /**
     * The banner goes in row highlightPosition + 1; with the value 0 that is the first song row.
     */
    private int highlightPosition = 0;

    // one extra row for the header at position 0
    @Override
    public int getItemCount() {
        return songs.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_ITEM;
        }
    }

    public SongsAdapter(Context context) {
        this.context = context;
        songs = new ArrayList<SongsMusicStructEnity>();
        recentSongs = new ArrayList<SongsMusicStructEnity>();
    }

    public void setListener(TracksActionListener listener) {
        this.listener = listener;
    }

    /**
     * Collections.sort reorders the caller's list in place, and that same reference is kept.
     * recentSongs is refilled as a copy so that date order does not disturb name order.
     */
    public void setSongs(ArrayList<SongsMusicStructEnity> songs) {
        this.songs = songs;
        Collections.sort(this.songs, new SongNameComparator(this));
        recentSongs.clear();
        recentSongs.addAll(songs);

        sortRecentSongs();
    }

    private void sortRecentSongs() {
        Collections.sort(recentSongs, new SongDateComparator(this));
    }

    /**
     * Fills up to three recent tiles and leaves them untouched when recentSongs is empty. With 1
     * song, tiles 2 and 3 are hidden. With 2, tiles 1 and 2 are filled and the size > 2 branch is
     * skipped, so tile 3 is hidden below. With 3 or more, all three are filled.
     */
    private void bindHeader(TracksHeaderViewHolder holder) {
        holder.recentAddedText.setText(context.getResources().getString(R.string.recently_added_tracks));
        holder.nameHeader.setText(context.getResources().getString(R.string.tab_tracks));

        if (recentSongs != null && recentSongs.size() > 0) {
            holder.recentView1.setBigTextView(recentSongs.get(0).getNameSong());
            holder.recentView1.setSmallTextView(recentSongs.get(0).getNameArtist());
            Glide.with(context)
                    .load(recentSongs.get(0).getUriAvataAlbum())
                    .placeholder(R.drawable.ico_item_song)
                    .thumbnail(0.3f)
                    .into(holder.recentView1.getIconImg());
            holder.recentView1.setOnClickListener(new FirstRecentItemClickListener(this));
            holder.recentView1.getIconPlay().setOnClickListener(new FirstRecentPlayClickListener(this));

            if (recentSongs.size() > 1) {
                holder.recentView2.setVisibility(View.VISIBLE);
                holder.recentView2.setBigTextView(recentSongs.get(1).getNameSong());
                holder.recentView2.setSmallTextView(recentSongs.get(1).getNameArtist());
                Glide.with(context)
                        .load(recentSongs.get(1).getUriAvataAlbum())
                        .placeholder(R.drawable.ico_item_song)
                        .thumbnail(0.3f)
                        .into(holder.recentView2.getIconImg());
                holder.recentView2.setOnClickListener(new SecondRecentItemClickListener(this));
                holder.recentView2.getIconPlay().setOnClickListener(new SecondRecentPlayClickListener(this));

                if (recentSongs.size() > 2) {
                    holder.recentView3.setVisibility(View.VISIBLE);
                    holder.recentView3.setBigTextView(recentSongs.get(2).getNameSong());
                    holder.recentView3.setSmallTextView(recentSongs.get(2).getNameArtist());
                    Glide.with(context)
                            .load(recentSongs.get(2).getUriAvataAlbum())
                            .placeholder(R.drawable.ico_item_song)
                            .thumbnail(0.3f)
                            .into(holder.recentView3.getIconImg());
                    holder.recentView3.setOnClickListener(new ThirdRecentItemClickListener(this));
                    holder.recentView3.getIconPlay().setOnClickListener(new ThirdRecentPlayClickListener(this));
                    // Returning here skips the hiding of tile 3 further down.
                    return;
                }
            }
            else {
                // INVISIBLE keeps the tile's layout space, so the remaining tiles keep their
                // positions.
                holder.recentView2.setVisibility(View.INVISIBLE);
            }

            holder.recentView3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == ITEM_TYPE_HEADER) {
            View view = inflater.inflate(R.layout.layout_rcv_frm_style_one_header, viewGroup, false);
            return new TracksHeaderViewHolder(this, view);
        } else {
            View view = inflater.inflate(R.layout.layout_tracks_item, viewGroup, false);
            return new TrackViewHolder(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TrackViewHolder) {
            // Row position shows songs[position - 1] because row 0 is the header.
            if (songs.get(position - 1).isSelected()) {
                ((TrackViewHolder) viewHolder).nameText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));
                ((TrackViewHolder) viewHolder).artistText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));
                ((TrackViewHolder) viewHolder).vuMeter.setColor(context.getResources().getColor(R.color.blue_68c3ff));
                ((TrackViewHolder) viewHolder).vuMeter.setVisibility(View.VISIBLE);
                ((TrackViewHolder) viewHolder).nameText.setSelected(true);

                // The vu meter animates only when the service instance exists and reports that it
                // is playing; otherwise it is hidden and paused.
                if (MusicPlayerService.getInstance() != null && MusicPlayerService.getInstance().isPlayingNow()) {
                    ((TrackViewHolder) viewHolder).vuMeter.resume(true);
                } else {
                    ((TrackViewHolder) viewHolder).vuMeter.setVisibility(View.INVISIBLE);
                    ((TrackViewHolder) viewHolder).vuMeter.pause(true);
                }
            } else {
                ((TrackViewHolder) viewHolder).nameText.setTextColor(context.getResources().getColor(R.color.white));
                ((TrackViewHolder) viewHolder).artistText.setTextColor(context.getResources().getColor(R.color.white));
                ((TrackViewHolder) viewHolder).nameText.setSelected(false);
                ((TrackViewHolder) viewHolder).vuMeter.setVisibility(View.INVISIBLE);
            }

            ((TrackViewHolder) viewHolder).nameText.setText(songs.get(position - 1).getNameSong());
            ((TrackViewHolder) viewHolder).artistText.setText(songs.get(position - 1).getNameArtist());
            ((TrackViewHolder) viewHolder).checkBox.setVisibility(View.GONE);

            // The checkbox is GONE, but its state is still set from the song so that a recycled
            // holder does not keep the previous row's tick.
            if (songs.get(position-1).isCheckrd()) {
                ((TrackViewHolder) viewHolder).checkBox.setChecked(true);
            } else {
                ((TrackViewHolder) viewHolder).checkBox.setChecked(false);
            }

            Glide.with(context)
                    .load(songs.get(position - 1).getUriAvataAlbum()) // Uri of the picture
                    .placeholder(R.drawable.ico_item_song)
                    .thumbnail(0.3f)
                    .into(((TrackViewHolder) viewHolder).coverImage);
            ((TrackViewHolder) viewHolder).parentLayout.setOnClickListener(new SongItemClickListener(this, position));

            if (getItemCount() < 2) {
                return;
            }
            // With highlightPosition 0, only row 1 (songs[0]) shows the banner. Every other row
            // sets its container to GONE so that a recycled holder stops showing it.
            if (position == highlightPosition + 1 && bannerView != null) {
                ((TrackViewHolder) viewHolder).bannerContainer.setVisibility(View.VISIBLE);
                // addView throws if the child already has a parent, so the banner is first removed
                // from whichever row held it.
                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
                if (bannerView.getParent() == null) {
                    ((TrackViewHolder) viewHolder).bannerContainer.removeAllViews();
                    ((TrackViewHolder) viewHolder).bannerContainer.addView(bannerView);
                }
            } else {
                ((TrackViewHolder) viewHolder).bannerContainer.setVisibility(View.GONE);
            }
        } else {
            // Three equal square tiles share the screen width minus the _26sdp dimension. For
            // example, (1080 - 78) / 3 gives 334 px.
            int widthRecent = (int) ((ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen._26sdp)) / 3);
            // One LayoutParams object is given to all three tiles, so they all get the same size.
            // The cast requires the tiles to sit in a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((TracksHeaderViewHolder) viewHolder).recentView1.getLayoutParams();
            params.width = widthRecent;
            params.height = widthRecent;
            ((TracksHeaderViewHolder) viewHolder).recentView1.setLayoutParams(params);
            ((TracksHeaderViewHolder) viewHolder).recentView2.setLayoutParams(params);
            ((TracksHeaderViewHolder) viewHolder).recentView3.setLayoutParams(params);

            // Init event
            ((TracksHeaderViewHolder) viewHolder).shufflePlayText.setOnClickListener(new ShuffleClickListener(this));
            ((TracksHeaderViewHolder) viewHolder).playAllText.setOnClickListener(new PlayAllClickListener(this));


            bindHeader(((TracksHeaderViewHolder) viewHolder));
            // The header hosts the banner only when there are no songs (count 1), which is the
            // same row choice setBannerView makes. If bannerView is null, it falls through to
            // GONE.
            if (getItemCount() == 1) {
                ((TracksHeaderViewHolder) viewHolder).bannerContainer.setVisibility(View.VISIBLE);
                if (bannerView != null) {
                    if (bannerView != null && bannerView.getParent() != null) {
                        ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                    }
                    if (bannerView != null && bannerView.getParent() == null) {
                        ((TracksHeaderViewHolder) viewHolder).bannerContainer.removeAllViews();
                        ((TracksHeaderViewHolder) viewHolder).bannerContainer.addView(bannerView);
                    }
                    return;
                }

                ((TracksHeaderViewHolder) viewHolder).bannerContainer.setVisibility(View.GONE);
            } else {
                ((TracksHeaderViewHolder) viewHolder).bannerContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the banner and refreshes only the row that hosts it. For example, with 5 songs (count
     * 6) it refreshes row highlightPosition + 1 = 1; with no songs it refreshes header row 0.
     */
    public void setBannerView(View bannerView) {
        this.bannerView = bannerView;
        int bannerRow = getItemCount() >= 2 ? highlightPosition + 1 : 0;
        notifyItemChanged(bannerRow);
    }

    @Override
    public Object[] getSections() {
        // No section objects are offered. The methods below treat a section index as an uppercase
        // first-letter char code.
        return new Object[0];
    }

    /**
     * Returns the row (index + 1) of the first name-ordered song whose uppercased first letter
     * equals sectionIndex, or -1 if none does. For example, sectionIndex 65 ('A') with songs[0]
     * named "apple" returns row 1.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for(int i=0; i < songs.size();i++){
            if(songs.get(i).getNameSong().toUpperCase().charAt(0)==sectionIndex){
                return i + 1;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Position must be a song row (1 or more). The result is the char code of that song's
        // uppercased first letter.
        return songs.get(position-1).getNameSong().toUpperCase().charAt(0);
    }

    /**
     * Compares the raw first character without uppercasing, so "a" does not match a song starting
     * with "A". Returns row i + 1 or -1, and every name must be non-empty because charAt(0) throws
     * otherwise.
     */
    public int getPositionForLetter(String letter) {
        for(int i=0; i < songs.size();i++){
            String firstLetter = ""+songs.get(i).getNameSong().charAt(0);
            if (firstLetter.equals(letter)) {
                return i+1;
            }

        }
        return -1;
    }
}
