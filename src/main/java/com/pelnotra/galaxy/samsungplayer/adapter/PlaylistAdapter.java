/*
 * Drives a RecyclerView over one flat playlist list whose first four entries appear as tiles in a
 * single header row and each later entry as its own row. Position 0 is the header and row p shows
 * list index p + 3. The header is sized and bound on its first bind and cached until resetHeader;
 * tiles two and three are filled later by cursor callbacks that write back into playlists and
 * songCount. setPlaylists must come first, as counting and binding read the list directly.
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
import com.pelnotra.galaxy.samsungplayer.enity.PlaylistEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.data.CursorIterator;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistCursorLoader;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistLoadCallback;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistRepository;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistType;
import com.pelnotra.galaxy.samsungplayer.data.SongQueries;
import com.pelnotra.galaxy.samsungplayer.util.ScreenUtils;

import java.util.ArrayList;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    /**
     * Gets every click from the header and rows; when null, each click listener drops the click.
     */
    PlaylistEventListener listener;
    /**
     * While non-null, binding position 0 again does nothing, so the tiles are not reloaded.
     */
    private PlaylistHeaderViewHolder headerHolder = null;
    Context context;
    ArrayList<PlaylistEnity> playlists;
    /**
     * Count from the last tile loaded, overwritten by each load and read at once for its track
     * text.
     */
    int songCount;
    private boolean headerEnabled = true;
    private long lastItemId = -1;

    public PlaylistAdapter(Context context) {
        this.context=context;
    }
    /**
     * Sets tile visibility by entry count and binds each shown tile. With 0 entries all four are
     * hidden; 1 shows tile one, keeps tile two's space with INVISIBLE and hides three and four; 2
     * shows tiles one and two only; 3 shows three tiles with tile four INVISIBLE; 4 or more show
     * all.
     */
    private void bindHeader(PlaylistHeaderViewHolder holder) {
        if (playlists == null || playlists.size() <= 0) {
            holder.firstTile.setVisibility(View.GONE);
            holder.secondTile.setVisibility(View.GONE);
        } else {
            holder.firstTile.setVisibility(View.VISIBLE);
            bindHeaderItem(0, holder);
            if (playlists == null || playlists.size() <= 1) {
                holder.secondTile.setVisibility(View.INVISIBLE);
            } else {
                holder.secondTile.setVisibility(View.VISIBLE);
                bindHeaderItem(1, holder);
                if (playlists != null && playlists.size() > 2) {
                    holder.thirdTile.setVisibility(View.VISIBLE);
                    bindHeaderItem(2, holder);
                    if (playlists == null || playlists.size() <= 3) {
                        holder.fourthTile.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        holder.fourthTile.setVisibility(View.VISIBLE);
                        bindHeaderItem(3, holder);
                        return;
                    }
                }
            }
        }
        // Reached for fewer than three entries; GONE drops these tiles from the layout instead of
        // keeping their space.
        holder.thirdTile.setVisibility(View.GONE);
        holder.fourthTile.setVisibility(View.GONE);
    }
    /**
     * Returns the adapter position of the first plain row whose name starts with the letter,
     * ignoring case, or -1. The scan starts at list index 4 and i - 3 converts it, so index 4
     * gives row 1. A null letter, null entries and empty names never match.
     */
    public int findPositionByLetter(String letter) {
        if (playlists.size() > 3) {
            for (int i = 4; i < playlists.size(); ++i) {
                if (letter == null || playlists.get(i) == null || playlists.get(i).getName() == null
                        || playlists.get(i).getName().equals("")) {
                    continue;
                }
                String firstLetter = ("" + playlists.get(i).getName().charAt(0)).toLowerCase();
                if (firstLetter.equals(letter.toLowerCase()))
                    return i - 3;
            }
        }
        return -1;
    }
    /**
     * Forgets the cached header so the next bind of position 0 resizes and reloads all tiles.
     */
    public void resetHeader() {
        headerHolder = null;
    }

    /**
     * Fills the tile for list index 0 to 3; other values do nothing. Indices 0 and 3 use the
     * returned song lists directly, while 1 and 2 pass a cursor to CursorIterator with a callback
     * that fills the tile in onSongsLoaded.
     */
    public void bindHeaderItem(final int position, final PlaylistHeaderViewHolder holder) {
        PlaylistLoadCallback playlistLoadCallback;
        switch (position) {
            case 0:
                ArrayList<SongsMusicStructEnity> recentlyAdded = SongQueries.queryRecentlyAdded(context);
                playlists.get(position).setmMusicStructArrayList(recentlyAdded);
                songCount = recentlyAdded.size();
                holder.firstTile.setBigTextView(playlists.get(position).getName());
                holder.firstTile.setSmallTextView(songCount + " " + context.getResources().getString(R.string.tab_tracks));
                holder.firstTile.getIconImg().setOnClickListener(new PlaylistTileClickListener(this, position));
                if (songCount > 0) {
                    Glide.with(context).load(playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum()).placeholder(R.drawable.bgr_recent_added).thumbnail(.3f).into(holder.firstTile.getIconImg());
                } else {
                    Glide.with(context).load(R.drawable.bgr_recent_added).placeholder(R.drawable.bgr_recent_added).thumbnail(.3f).into(holder.firstTile.getIconImg());
                }
                holder.firstTile.getIconPlay().setOnClickListener(new PlaylistTilePlayClickListener(this, position));
                break;
            case 1:
                playlistLoadCallback = new RecentPlaylistLoadCallback(this, position, holder);
                CursorIterator.iterate(PlaylistCursorLoader.queryPlaylist(context, PlaylistType.RecentlyPlayed),
                        playlistLoadCallback);
                break;
            case 2:
                playlistLoadCallback = new MostPlayedLoadCallback(this, position, holder);
                CursorIterator.iterate(PlaylistCursorLoader.queryPlaylist(context, PlaylistType.MostPlayed),
                        playlistLoadCallback);
                break;
            case 3:
                playlists.get(position).setmMusicStructArrayList(PlaylistRepository.getSongsForPlaylist(context,
                        playlists.get(position).getId()));
                // This count only chooses the image; the track text below is counted again through
                // the repository by playlist id.
                songCount = playlists.get(position).getmMusicStructArrayList().size();
                if (songCount > 0) {
                    Glide.with(context).load(playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum())
                            .placeholder(R.drawable.bgr_favorite).thumbnail(.3f).into(holder.fourthTile.getIconImg());
                } else {
                    Glide.with(context).load(R.drawable.bgr_favorite).placeholder(R.drawable.bgr_favorite).thumbnail(.3f).into(holder.fourthTile.getIconImg());
                }
                holder.fourthTile.setBigTextView(playlists.get(position).getName());
                holder.fourthTile.setSmallTextView(PlaylistRepository.countPlaylistSongs(context,
                        playlists.get(position).getId()) + " " + context.getResources().getString(R.string.tab_tracks));
                holder.fourthTile.getIconImg().setOnClickListener(new FavoritesClickListener(this, position));
                holder.fourthTile.getIconPlay().setOnClickListener(new FavoritesPlayClickListener(this, position));
                break;
        }
    }
    public void setListener(PlaylistEventListener listener) {
        this.listener = listener;
    }
    public void setPlaylists(ArrayList<PlaylistEnity> playlists) {
        this.playlists = playlists;
    }
    @Override
    public int getItemCount() {
        // The four tile entries collapse into one header row, hence size - 3. Six entries give
        // three rows: the header plus two playlists. Before the first load the list is empty and
        // there are no rows. The list must be set before this is called.
        return Math.max(playlists.size() - 3, 0);
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position - 3);
    }
    /**
     * Position 0 is the header type and every other position is a plain row, matching the branches
     * in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }
    /**
     * Reads the section as a character code and returns the first plain row whose upper-cased name
     * starts with it, or -1; section 'B' matching list index 5 gives row 2. Names from index 4 on
     * must be non-empty, as they are read unchecked.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int j = 4; j < playlists.size(); ++j) {
            if ((playlists.get(j).getName().toUpperCase()).charAt(0) == section) { return j - 3; }
        }
        return -1;
    }
    /**
     * Returns the upper-cased first character of the name at list index position + 3 as the
     * section.
     */
    @Override
    public int getSectionForPosition(int position) { return playlists.get(position + 3).getName().toUpperCase().charAt(0); }
    @Override
    public Object[] getSections() { return new Object[0]; }
    /**
     * Plain rows show the entry at position + 3 with a bullet and a song count queried on every
     * bind; their listeners take the adapter position and add three themselves.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PlaylistViewHolder) {
            PlaylistViewHolder playlistHolder = (PlaylistViewHolder)holder;

            playlistHolder.countView.setText(PlaylistRepository.countPlaylistSongs(context,
                    playlists.get(position+3).getId()) + " " + context.getResources().getString(R.string.tab_tracks));
            playlistHolder.titleView.setText("\u2022  " + playlists.get(position+3).getName());
            playlistHolder.itemView.setOnClickListener(new PlaylistItemClickListener(this, position));
            playlistHolder.itemView.setOnLongClickListener(new PlaylistItemLongClickListener(this, position));
            return;
        }
        if (holder instanceof PlaylistHeaderViewHolder) {
            if (headerHolder == null) {
                headerHolder = (PlaylistHeaderViewHolder)holder;
                // set size tile
                int heightHearder = (int)((ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen._6sdp)) / 3);
                int widthItem = (int)((ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen._2sdp)) / 2);
                LinearLayout.LayoutParams params  = (LinearLayout.LayoutParams) headerHolder.firstTile.getLayoutParams();
                params.width = widthItem;
                params.height = heightHearder;
                headerHolder.firstTile.setLayoutParams(params);
                headerHolder.secondTile.setLayoutParams(params);
                headerHolder.thirdTile.setLayoutParams(params);
                headerHolder.fourthTile.setLayoutParams(params);
                headerHolder.createButton.setOnClickListener(new CreateButtonClickListener(this));
                bindHeader(headerHolder);
                return;
            }
            return;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (viewType == 0) {
            View view = layoutInflater.inflate(R.layout.layout_rcv_frm_style_two_header, viewGroup, false);
            return new PlaylistHeaderViewHolder(this, view);
        }
        View view = layoutInflater.inflate(R.layout.layout_playlists_item, viewGroup, false);
        return new PlaylistViewHolder(this, view);
    }
}
