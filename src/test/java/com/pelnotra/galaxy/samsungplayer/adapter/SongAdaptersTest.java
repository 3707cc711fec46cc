/*
 * Binds the song and folder adapters into a RecyclerView through the base class helpers, then
 * checks rows, taps, sections, search and header tiles against the list that songs() builds, where
 * index 0 is Café del Mar and index 1 is Halo by Beyoncé. SongAdapter rows map one to one to song
 * indices. SongsAdapter and FolderListAdapter put a header at adapter position 0, so their rows
 * sit one place below the index their listeners report. Search filtering runs off the main thread
 * and publishes through the main looper, so the filter helper pumps that looper until the
 * completion callback fires.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.data.MediaStoreSongs;
import com.pelnotra.galaxy.samsungplayer.enity.FolderMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.ui.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/**
 * The song lists (detail pages, favourites, search and song picking, the tracks tab) and the
 * folder tab, bound as their screens bind them.
 */
public class SongAdaptersTest extends AdapterTestBase {

    @Test
    public void songListShowsItsSongsAndSendsTheTappedIndex() {
        // The two true flags select the mode in which a tap reaches the item listener; with the
        // first flag false, as in the picking test below, taps toggle checks instead.
        SongAdapter adapter = new SongAdapter(activity, true, true, songs());
        adapter.setOnItemClickListener(position -> calls.add("item " + position));
        RecyclerView list = show(adapter);

        // There is no header row here, so row 1 is songs() index 1.
        assertEquals("Halo", text(row(list, 1), R.id.txv_item_song__name));
        assertEquals("Beyoncé", text(row(list, 1), R.id.txv_item_song__artist));
        // Row 2 is reported as index 2 unchanged, since adapter position and song index coincide.
        tap(row(list, 2));
        assertEquals(Arrays.asList("item 2"), calls);
    }

    @Test
    public void songListSectionOfARowIsItsFirstLetter() {
        SongAdapter adapter = new SongAdapter(activity, true, false, songs());
        // Position 1 is Halo, so its section is the first letter 'H'.
        assertEquals('H', adapter.getSectionForPosition(1));
    }

    @Test
    public void searchMatchesTitleOrArtistIgnoringCaseAndAccents() {
        SongAdapter adapter = new SongAdapter(activity, true, false, songs());
        show(adapter);

        // 'CAFE' finds Café del Mar, so the match folds both case and the accent on é.
        assertEquals(Arrays.asList("Café del Mar"), filter(adapter, "CAFE"));
        // 'beyonce' matches through the artist field, since no title contains it.
        assertEquals(Arrays.asList("Halo"), filter(adapter, "beyonce"));
        // A query matching nothing leaves an empty display list rather than the full one.
        assertEquals(Arrays.asList(), filter(adapter, "zzz"));
    }

    private static List<String> filter(SongAdapter adapter, String query) {
        // An array cell lets the listener lambda set a flag that the loop below reads.
        final boolean[] done = {false};
        adapter.getFilter().filter(query, count -> done[0] = true);
        // Each of up to 500 rounds advances the paused main looper by 10 ms so the filter's posted
        // result can be published, then sleeps 5 ms of real time for the worker thread. The cap
        // stops a filter that never completes from hanging the test, which then fails on the names
        // instead.
        for (int i = 0; i < 500 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        List<String> names = new ArrayList<>();
        // Reads the filtered list the adapter now displays, not the list it was built with.
        for (SongsMusicStructEnity song : adapter.getDisplaySongs()) {
            names.add(song.getNameSong());
        }
        return names;
    }

    @Test
    public void pickingSongsTogglesChecksAndCountsEachSongOnceWhenTheListIsReattached() {
        ArrayList<SongsMusicStructEnity> songs = songs();
        // With the first flag false the adapter is in picking mode.
        SongAdapter adapter = new SongAdapter(activity, false, false, songs);
        adapter.setOnItemClickListener(position -> calls.add("item " + position));
        RecyclerView list = show(adapter);

        // Row 0 is checked once, and row 2 is checked and then unchecked by its second tap,
        // leaving only Café del Mar.
        tap(row(list, 0));
        tap(row(list, 2));
        tap(row(list, 2));
        // the search screen attaches its adapter again once the songs are loaded
        list.setAdapter(adapter);
        // Layout rebinds every row, and the count below must still be one, so rebinding must not
        // add an already checked song again.
        layout(list);

        assertEquals(1, adapter.getCheckedSongs().size());
        assertEquals("Café del Mar", adapter.getCheckedSongs().get(0).getNameSong());
        // In picking mode, taps never reach the item listener.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void tracksTabRowsFollowTheHeaderAndReportSongIndices() {
        SongsAdapter adapter = new SongsAdapter(activity);
        adapter.setSongs(songs());
        adapter.setListener(new TracksActionListener() {
            @Override public void onSongClick(SongsMusicStructEnity song) { calls.add("song " + song.getNameSong()); }
            @Override public void onItemClick(int position) { calls.add("item " + position); }
            @Override public void onPlayAllClick() { calls.add("play all"); }
            @Override public void onShuffleClick() { calls.add("shuffle"); }
        });
        RecyclerView list = show(adapter);

        // Three songs plus the header row.
        assertEquals(4, adapter.getItemCount());
        // Adapter row 1 holds song index 0.
        assertEquals("Café del Mar", text(row(list, 1), R.id.txv_item_song__name));
        // Position 3 is the third song, reported to onItemClick as index 2.
        tap(((TrackViewHolder) list.findViewHolderForAdapterPosition(3)).parentLayout);
        TracksHeaderViewHolder header = (TracksHeaderViewHolder) list.findViewHolderForAdapterPosition(0);
        // The recent tile hands the listener a song object rather than an index.
        tap(header.recentView1);
        tap(header.playAllText);
        assertEquals(Arrays.asList("item 2", "song Yesterday", "play all"), calls);
    }

    @Test
    public void tracksHeaderShowsAllRecentTilesAgainOnceMoreSongsArrive() {
        SongsAdapter adapter = new SongsAdapter(activity);
        // Starts with a single song, so the header's first bind has fewer songs than recent tiles.
        adapter.setSongs(new ArrayList<>(songs().subList(0, 1)));
        RecyclerView list = show(adapter);
        // Three songs are swapped in and the same header is rebound; tiles 2 and 3 must become
        // visible again rather than stay as the first bind left them.
        adapter.setSongs(songs());
        adapter.notifyDataSetChanged();
        layout(list);

        TracksHeaderViewHolder header = (TracksHeaderViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, header.recentView2.getVisibility());
        assertEquals(View.VISIBLE, header.recentView3.getVisibility());
    }

    @Test
    public void tracksSectionOfARowLeadsBackToThatRow() {
        SongsAdapter adapter = new SongsAdapter(activity);
        adapter.setSongs(songs());
        // Round trip: the section of row 2 must lead back to row 2.
        assertEquals(2, adapter.getPositionForSection(adapter.getSectionForPosition(2)));
    }

    private static ArrayList<FolderMusicStructEnity> folders(String... names) {
        ArrayList<FolderMusicStructEnity> folders = new ArrayList<>();
        for (String name : names) {
            FolderMusicStructEnity folder = new FolderMusicStructEnity();
            folder.setNameFolder(name);
            folder.setPath("/sdcard/" + name);
            // The date comes from the name length, so every folder has a non-null date; the values
            // need not differ.
            folder.setDate_added((long) name.length());
            folders.add(folder);
        }
        return folders;
    }

    @Test
    public void folderTabShowsFoldersBelowTheHeaderAndReportsTheTappedIndex() {
        FolderListAdapter adapter = new FolderListAdapter(activity);
        adapter.setFolders(folders("Music", "Podcasts"));
        adapter.setListener(new FolderClickListener() {
            @Override public void onItemClick(int position) { calls.add("item " + position); }
            @Override public void onFolderClick(FolderMusicStructEnity f) { calls.add("open " + f.getNameFolder()); }
            @Override public void onFolderPlay(FolderMusicStructEnity f) { calls.add("play " + f.getNameFolder()); }
        });
        RecyclerView list = show(adapter);

        // Adapter position 2 is folder index 1, Podcasts, because the header takes position 0.
        FolderViewHolder podcasts = (FolderViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("Podcasts", podcasts.nameView.getText().toString());
        assertEquals("/sdcard/Podcasts", podcasts.pathView.getText().toString());
        tap(podcasts.itemView);
        // The listener gets folder index 1, not adapter position 2.
        assertEquals(Arrays.asList("item 1"), calls);
    }

    @Test
    public void folderSectionOfARowIsItsFirstLetter() {
        FolderListAdapter adapter = new FolderListAdapter(activity);
        adapter.setFolders(folders("Music", "Podcasts"));
        // Position 1 yields 'P', the first letter of folder index 1, so section positions count
        // folders without the header row.
        assertEquals('P', adapter.getSectionForPosition(1));
    }

    @Test
    public void folderHeaderShowsRecentFoldersOnceFoldersArriveAfterAnEmptyBind() {
        // Runs every AsyncTask on the calling thread, so loading finishes inside the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Sets MainActivity's static instance field to an activity that is built but never
        // created, for code that reads that field.
        ReflectionHelpers.setStaticField(MainActivity.class, "instance", Robolectric.buildActivity(MainActivity.class).get());
        for (String name : new String[]{"Music", "Podcasts", "Radio"}) {
            // One song under each folder path.
            MediaStoreSongs.add(name, "Artist", "Album", "/sdcard/" + name + "/a.mp3", 200000, 1);
        }
        FolderListAdapter adapter = new FolderListAdapter(activity);
        // The adapter is shown before any folders are set, so the header's first bind sees an
        // empty list.
        RecyclerView list = show(adapter);
        adapter.setFolders(folders("Music", "Podcasts", "Radio"));
        adapter.notifyDataSetChanged();
        layout(list);
        // Runs what the binds posted to the main looper before the header is read.
        shadowOf(Looper.getMainLooper()).idle();

        HeaderViewHolder header = (HeaderViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, header.recentView2.getVisibility());
        assertEquals(View.VISIBLE, header.recentView3.getVisibility());
    }
}
