/*
 * Feeds a RecyclerView with one row per song, lets rows be ticked or tapped, and filters them by a
 * search text. sourceSongs holds every song and displaySongs the rows shown; SongFilter replaces
 * displaySongs with the matches from sourceSongs. A shared list starts with both fields pointing
 * at the caller's list and can highlight the song MusicPlayerService is playing; otherwise the
 * adapter keeps its own copies. Ticks live as a flag on each song and are collected in
 * checkedSongs by SongCheckListener.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import com.bumptech.glide.Glide;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.text.Normalizer;
import java.util.ArrayList;

public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements Filterable, SectionIndexer {

    Context context;

    /**
     * True when the adapter shares the caller's list: updateSongs then does nothing, and only such
     * lists highlight the playing song.
     */
    private boolean sharedList = false;
    /**
     * When true, rows hide the check box and a tap reports the row instead of toggling it.
     */
    boolean hideCheckBox = false;

    ArrayList<SongsMusicStructEnity> displaySongs;
    ArrayList<SongsMusicStructEnity> sourceSongs;
    /**
     * Songs currently ticked, in the order they were ticked; kept in step with each song's checked
     * flag by SongCheckListener.
     */
    ArrayList<SongsMusicStructEnity> checkedSongs;

    /**
     * When streamList is false, songs must be non-null because addAll reads it; when it is true, a
     * null songs leaves sourceSongs null and displaySongs an empty list.
     */
    public SongAdapter(Context context, boolean hideCheckBox, boolean streamList, ArrayList<SongsMusicStructEnity> songs) {
        this.context = context;
        this.hideCheckBox = hideCheckBox;

        this.sharedList = streamList;

        checkedSongs = new ArrayList<>();
        if (streamList){
            sourceSongs = songs;
            displaySongs = songs;
        }else{
            sourceSongs = new ArrayList<>();
            sourceSongs.addAll(songs);

            displaySongs = new ArrayList<>();
            displaySongs.addAll(songs);
        }

        if (displaySongs == null) {
            displaySongs = new ArrayList<>();
        }
    }

    /**
     * Returns the first row whose song name starts with exactly letter (case-sensitive), or -1. Names
     * must be non-empty.
     */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < displaySongs.size(); i++) {
            if ((displaySongs.get(i).getNameSong().charAt(0)+"").equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    public ArrayList<SongsMusicStructEnity> getDisplaySongs(){
        return displaySongs;
    }

    ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    /**
     * For a non-shared adapter, replaces the contents of both lists but keeps the same list
     * objects; a null songs leaves both empty. Shared adapters ignore the call.
     */
    public void updateSongs(ArrayList<SongsMusicStructEnity> songs) {
        if (!sharedList) {
            sourceSongs.clear();
            displaySongs.clear();
            if (songs != null) {
                sourceSongs.addAll(songs);
                displaySongs.addAll(songs);
            }
        }
    }

    /**
     * Lower-cases both strings, decomposes them with NFD and strips combining marks, so "Café"
     * contains both "cafe" and "CAFÉ". An empty subText matches any non-null fullText, and a null
     * argument returns false.
     */
    public boolean containsIgnoreAccent(String fullText, String subText) {
        if (fullText == null || subText == null) return false;

        // Convert both strings to lowercase and normalize to remove accents
        String normalizedFullText = Normalizer.normalize(fullText.toLowerCase(), Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", ""); // Remove accent marks

        String normalizedSubText = Normalizer.normalize(subText.toLowerCase(), Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

        return normalizedFullText.contains(normalizedSubText);
    }
    /**
     * Returns the live list, so changes to it affect the adapter.
     */
    public ArrayList<SongsMusicStructEnity> getCheckedSongs() {
        return checkedSongs;
    }

    @Override
    public Filter getFilter() {
        return new SongFilter(this);
    }

    @Override
    public int getItemCount() {
        return displaySongs != null ? displaySongs.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Same as the artist adapter's section lookup but with no header offset: returns the displayed
     * row of the first song whose upper-cased name starts with the code sectionIndex, or -1; names
     * must be non-null and non-empty.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < displaySongs.size(); i++) {
            char firstChar = displaySongs.get(i).getNameSong().toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Code of the upper-cased first letter of the row's song name, for example 65 for "abba".
        return displaySongs.get(position).getNameSong().toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only SongViewHolder rows are created; each bind attaches a new click listener holding
        // this bind's position.
        if (holder instanceof SongViewHolder){

            // Highlights the row only in a shared list whose song id matches the service's current
            // song. Because holders are reused, both branches set the colours, the selection and
            // the meter visibility.
            if (sharedList
                    && MusicPlayerService.getInstance()!=null
                    && MusicPlayerService.getInstance().getCurrentSong()!=null
                    && MusicPlayerService.getInstance().getCurrentSong().getIdSong().equals(displaySongs.get(position).getIdSong())){
                ((SongViewHolder) holder).nameText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));
                ((SongViewHolder) holder).artistText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));

                ((SongViewHolder) holder).vuMeter.setColor(context.getResources().getColor(R.color.blue_68c3ff));
                ((SongViewHolder) holder).vuMeter.setVisibility(View.VISIBLE);
                ((SongViewHolder) holder).nameText.setSelected(true);
                // A paused current song keeps the highlight colours, but its meter is hidden and
                // stopped.
                if (MusicPlayerService.getInstance()!=null && MusicPlayerService.getInstance().isPlayingNow()) {
                    ((SongViewHolder) holder).vuMeter.setPlaying(true);
                } else{
                    ((SongViewHolder) holder).vuMeter.setVisibility(View.INVISIBLE);
                    ((SongViewHolder) holder).vuMeter.setAnimating(false);
                }
            }else{
                ((SongViewHolder) holder).nameText.setTextColor(context.getResources().getColor(R.color.white));
                ((SongViewHolder) holder).artistText.setTextColor(context.getResources().getColor(R.color.white));
                ((SongViewHolder) holder).nameText.setSelected(false);
                ((SongViewHolder) holder).vuMeter.setVisibility(View.INVISIBLE);
            }

            ((SongViewHolder)holder).nameText.setText(displaySongs.get(position).getNameSong());
            ((SongViewHolder)holder).artistText.setText(displaySongs.get(position).getNameArtist());

            if (hideCheckBox==false) {
                ((SongViewHolder) holder).checkBox.setVisibility(View.VISIBLE);
            }else{
                ((SongViewHolder) holder).checkBox.setVisibility(View.GONE);
            }


            // Restores the box from the song's own flag; if this changes the box's state,
            // SongCheckListener runs and updates checkedSongs for the holder's position.
            if (displaySongs.get(position).isCheckrd()){
                ((SongViewHolder)holder).checkBox.setChecked(true);
            }else {
                ((SongViewHolder)holder).checkBox.setChecked(false);
            }
            Glide.with(context)
                    .load(displaySongs.get(position).getUriAvataAlbum())
                    .placeholder(R.drawable.ico_item_song)
                    .thumbnail(0.3f)
                    .into(((SongViewHolder)holder).coverImage);


            ((SongViewHolder)holder).itemView.setOnClickListener(new SongClickListener(this, position, holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tracks_item,parent, false);
        return new SongViewHolder(this,view);
    }
}
