/*
 * Feeds a RecyclerView with a header row followed by one row per artist, and maps first letters to
 * rows. setArtists keeps the caller's list for the rows in its given order, plus a copy sorted
 * newest first by date added whose first three entries fill the header cards. Because row 0 is the
 * header, list row p shows artists.get(p - 1). Small listener classes read the package-private
 * listener and displayArtists fields and report taps to the ArtistClickListener set with
 * setOnArtistClickListener.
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
import com.pelnotra.galaxy.samsungplayer.enity.ArtistMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;

public class ArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    /**
     * Rows of the list in the caller's order; setArtists stores the caller's reference rather than
     * a copy.
     */
    private ArrayList<ArtistMusicStructEnity> artists;

    /**
     * Date-sorted copy of artists that feeds the header cards; the header click and play listeners
     * read it at tap time.
     */
    ArrayList<ArtistMusicStructEnity> displayArtists;

    private Context context;
    /**
     * May stay null, in which case every click listener in the adapter does nothing.
     */
    ArtistClickListener listener;

    public ArtistAdapter(Context context){
        this.context = context;


        artists = new ArrayList<>();
        displayArtists = new ArrayList<>();
    }

    /**
     * Sorts the header copy newest first with undated artists last; a comparator exception is
     * printed and swallowed, so setArtists still returns.
     */
    private void sortDisplayArtists() {
        try {
            Collections.sort(displayArtists, new ArtistDateComparator(this));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Card n is shown only when at least n artists exist. With three or more the method returns
     * early so card 3 stays visible. Otherwise the fall-through hides card 3 and the earlier
     * branches hide cards 1 and 2 as needed; for example, two artists show cards 1 and 2 and hide
     * card 3. Visibility is set on every bind because the header holder is reused.
     */
    private void bindHeader(HeaderViewHolder holder) {
        holder.recentAddedView.setText(context.getResources().getString(R.string.recently_added_artists));
        holder.headerNameView.setText(context.getResources().getString(R.string.artists));

        if (displayArtists == null) {
            return;
        }

        String uriString;
        if (displayArtists.size() > 0) {
            holder.recentView1.setVisibility(View.VISIBLE);
            holder.recentView1.setBigTextView(displayArtists.get(0).getStrArtist());
            holder.recentView1.getSmallTextView().setVisibility(View.GONE);
            Glide.with(context)
                    .load(displayArtists.get(0).getUriString())
                    .placeholder(R.drawable.ico_item_song)
                    .thumbnail(0.3f)
                    .into(holder.recentView1.getIconImg());

            holder.recentView1.setOnClickListener(new FirstArtistClickListener(this));
            holder.recentView1.getIconPlay().setOnClickListener(new FirstArtistPlayListener(this));
            if (displayArtists.size()>1) {
                holder.recentView2.setVisibility(View.VISIBLE);
                holder.recentView2.setBigTextView(displayArtists.get(1).getStrArtist());
                holder.recentView2.getSmallTextView().setVisibility(View.GONE);
                uriString = displayArtists.get(1).getUriString();
                Glide.with(context)
                        .load(uriString)
                        .placeholder(R.drawable.ico_item_song)
                        .thumbnail(0.3f)
                        .into(holder.recentView2.getIconImg());
                holder.recentView2.setOnClickListener(new SecondArtistClickListener(this));
                holder.recentView2.getIconPlay().setOnClickListener(new SecondArtistPlayListener(this));
                if (displayArtists.size()>2) {
                    holder.recentView3.setVisibility(View.VISIBLE);
                    holder.recentView3.setBigTextView(displayArtists.get(2).getStrArtist());
                    holder.recentView3.getSmallTextView().setVisibility(View.GONE);
                    uriString = displayArtists.get(2).getUriString();
                    Glide.with(context)
                            .load(uriString)
                            .placeholder(R.drawable.ico_item_song)
                            .thumbnail(0.3f)
                            .into(holder.recentView3.getIconImg());
                    holder.recentView3.setOnClickListener(new ThirdArtistClickListener(this));
                    holder.recentView3.getIconPlay().setOnClickListener(new ThirdArtistPlayListener(this));
                    return;
                }
            }else {
                holder.recentView2.setVisibility(View.INVISIBLE);
            }
        }else{
            holder.recentView1.setVisibility(View.INVISIBLE);
            holder.recentView2.setVisibility(View.INVISIBLE);
        }
        holder.recentView3.setVisibility(View.INVISIBLE);

    }

    /**
     * Returns the row of the first artist in list order whose name starts with exactly letter
     * (case-sensitive), or -1, skipping null and empty names; for example, [Adele, Bob] with "B"
     * returns 2.
     */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < artists.size(); i++) {
            if (artists.get(i).getStrArtist() != null) {
                if (!artists.get(i).getStrArtist().equals("")) {
                    if (((artists.get(i).getStrArtist().charAt(0) + "")).equals(letter)) {
                        // shifted by one for the header row
                        return i + 1;
                    }
                }
            }
        }
        return -1;
    }

    public void setOnArtistClickListener(ArtistClickListener artistClickListener){
        this.listener = artistClickListener;
    }

    /**
     * The new list must be non-null; both the rows and the sorted header copy are rebuilt from its
     * entries.
     */
    public void setArtists(ArrayList<ArtistMusicStructEnity> artists) {
        this.artists = artists;
        displayArtists.clear();
        displayArtists.addAll(artists);
        sortDisplayArtists();
    }



    @Override
    public int getItemCount() {
        // One extra row for the header: three artists give four rows.
        return artists.size()+1;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position-1);
    }



    @Override
    public int getItemViewType(int position) {
        // Type 0 picks the header layout in onCreateViewHolder; every other row is type 1.
        if (position == 0){
            return 0;
        }
        return 1;
    }

    /**
     * Treats sectionIndex as a character code and returns the row of the first artist whose
     * upper-cased name starts with it, or -1; for example, 66 ('B') with [adele, bob] returns row
     * 2.
     */
    @Override public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < artists.size(); i++) {
            String artistName = artists.get(i).getStrArtist();
            if (artistName != null) {
                if (!artistName.equals("")) {
                    char firstChar = artistName.toUpperCase().charAt(0);
                    if (firstChar == sectionIndex) {
                        return i + 1;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * For a list row (position 1 or more), returns the code of the upper-cased first letter of its
     * artist, for example 66 for bob; the name must be non-null and non-empty.
     */
    @Override public int getSectionForPosition(int position) {
        return artists.get(position-1).getStrArtist().toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The click listener keeps the bind-time row and converts it back to an index into
        // artists.
        if (holder instanceof ArtistViewHolder){
            ((ArtistViewHolder) holder).nameText.setText(artists.get(position-1).getStrArtist());
            ((ArtistViewHolder) holder).albumCountText.setText(artists.get(position-1).getNumberAlbumOfArtist() + " Album");
            ((ArtistViewHolder) holder).songCountText.setText(artists.get(position-1).getNumberSongOfArtist()+ " Song");

            Glide.with(context)
                    .load(artists.get(position-1).getUriString())
                    .placeholder(R.drawable.ico_item_song)
                    .thumbnail(0.3f)
                    .into(((ArtistViewHolder) holder).coverImage);
            ((ArtistViewHolder) holder).itemView.setOnClickListener(new ArtistItemClickListener(this, position));
        }else if (holder instanceof HeaderViewHolder){
            HeaderViewHolder artistHeaderViewHolder = ((HeaderViewHolder) holder);
            // Each card is a square a third of the screen width after a fixed margin: a 1080-pixel
            // screen with a 78-pixel margin gives (1080 - 78) / 3 = 334 pixels.
            int iWidthCard = (int) ((ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen._26sdp))/3);
            // The cast needs the card's parent to be a LinearLayout; one params object is applied
            // to all three cards, so they share one size.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) artistHeaderViewHolder.recentView1.getLayoutParams();
            params.width = iWidthCard;
            params.height = iWidthCard;
            artistHeaderViewHolder.recentView1.setLayoutParams(params);
            artistHeaderViewHolder.recentView2.setLayoutParams(params);
            artistHeaderViewHolder.recentView3.setLayoutParams(params);
            bindHeader(artistHeaderViewHolder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.layout_rcv_frm_style_one_header, parent, false);
                return new HeaderViewHolder(this, view);
            default:
                view = inflater.inflate(R.layout.layout_artists_item, parent, false);
                return new ArtistViewHolder(this, view);
        }
    }
}
