/*
 * Searches an adapter's sourceSongs for a text and swaps the matches into displaySongs.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.widget.Filter;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

class SongFilter extends Filter {
    final SongAdapter adapter;

    SongFilter(SongAdapter songAdapter) {
        this.adapter = songAdapter;
    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        ArrayList<SongsMusicStructEnity> filterSongs = new ArrayList<>();
        if (charSequence != null && charSequence.toString() != null) {
            String query = charSequence.toString().toLowerCase();
            for (int i = 0; i < this.adapter.sourceSongs.size(); i++) {
                String songName = (this.adapter.sourceSongs.get(i)).getNameSong();
                if (adapter.containsIgnoreAccent(songName, query) || adapter.containsIgnoreAccent((this.adapter.sourceSongs.get(i)).getNameArtist(), query)) {
                    filterSongs.add(this.adapter.sourceSongs.get(i));
                }
            }
        }
        filterResults.count = filterSongs.size();
        filterResults.values = filterSongs;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // Runs on the UI thread. displaySongs becomes the new list, so in a shared adapter it no
        // longer points at the caller's list; sourceSongs is left unchanged.
        this.adapter.displaySongs = (ArrayList<SongsMusicStructEnity>) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
