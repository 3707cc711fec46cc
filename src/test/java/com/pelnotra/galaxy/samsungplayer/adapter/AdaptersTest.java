/*
 * Tests the artist, album, playlist and equalizer adapters by hosting them as their screens do and
 * recording each listener call as a string in calls. Each test then compares the whole list, so
 * calls that should not happen are caught too. RecyclerView adapters are laid out through show(),
 * while the album adapter's getView is called directly.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.enity.AlbumMusicMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.ArtistMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.EqualizerSelect;
import com.pelnotra.galaxy.samsungplayer.enity.PlaylistEnity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each list adapter bound to its items as its screen binds it: the rows shown, taps reaching the
 * screen's listener, and the search filter.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest extends AdapterTestBase {

    private ArrayList<ArtistMusicStructEnity> artists(String... names) {
        ArrayList<ArtistMusicStructEnity> artists = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            ArtistMusicStructEnity artist = new ArtistMusicStructEnity();
            artist.setStrArtist(names[i]);
            artist.setNumberAlbumOfArtist(1);
            // Song counts start at 2, so the second name, Beck, shows 3 songs; dates follow list
            // order, which makes the last name the newest.
            artist.setNumberSongOfArtist(i + 2);
            artist.setDate_added(i);
            artist.setUriString("");
            artists.add(artist);
        }
        return artists;
    }

    private ArtistClickListener artistListener() {
        return new ArtistClickListener() {
            @Override public void onItemClick(int position) { calls.add("item " + position); }
            @Override public void onArtistHeaderClick(ArtistMusicStructEnity a) { calls.add("open " + a.getStrArtist()); }
            @Override public void playArtist(ArtistMusicStructEnity a) { calls.add("play " + a.getStrArtist()); }
        };
    }

    @Test
    public void artistTabShowsRowsAndRecentCardsAndKeepsEmptiedCardsQuiet() {
        ArtistAdapter adapter = new ArtistAdapter(activity);
        adapter.setArtists(artists("Adele", "Beck", "Cher"));
        adapter.setOnArtistClickListener(artistListener());
        RecyclerView list = show(adapter);

        // Position 0 is the header, so the artist at list index 1 sits at adapter position 2, and
        // tapping it reports item 1.
        ArtistViewHolder beck = (ArtistViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("Beck", beck.nameText.getText().toString());
        assertEquals("3 Song", beck.songCountText.getText().toString());
        HeaderViewHolder header = (HeaderViewHolder) list.findViewHolderForAdapterPosition(0);
        tap(beck.itemView);
        // The first card opens the newest artist, Cher, and the third card's play icon plays the
        // oldest, Adele.
        tap(header.recentView1);
        tap(header.recentView3.getIconPlay());
        // the list shrinks while the header still holds the cards of three artists
        adapter.setArtists(artists("Adele"));
        // With one artist left these taps must record nothing, which the expected list of three
        // calls checks.
        tap(header.recentView2);
        tap(header.recentView3.getIconPlay());

        assertEquals(Arrays.asList("item 1", "open Cher", "play Adele"), calls);
    }

    @Test
    public void artistHeaderLeadsWithTheNewestArtistWhenOneHasNoDate() {
        ArrayList<ArtistMusicStructEnity> artists = artists("Adele", "Beck", "Cher");
        // The inserted artist has no fields set, yet the first card must still open Cher.
        artists.add(1, new ArtistMusicStructEnity());
        ArtistAdapter adapter = new ArtistAdapter(activity);
        adapter.setArtists(artists);
        adapter.setOnArtistClickListener(artistListener());
        RecyclerView list = show(adapter);

        tap(((HeaderViewHolder) list.findViewHolderForAdapterPosition(0)).recentView1);
        assertEquals(Arrays.asList("open Cher"), calls);
    }

    @Test
    public void artistHeaderShowsEveryCardAgainOnceTheListGrows() {
        ArtistAdapter adapter = new ArtistAdapter(activity);
        adapter.setArtists(artists("Adele"));
        RecyclerView list = show(adapter);
        adapter.setArtists(artists("Adele", "Beck", "Cher"));
        // The change is notified and the list laid out again so the header is bound anew before
        // its cards are read.
        adapter.notifyDataSetChanged();
        layout(list);

        HeaderViewHolder header = (HeaderViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, header.recentView2.getVisibility());
        assertEquals(View.VISIBLE, header.recentView3.getVisibility());
    }

    @Test
    public void albumGridShowsAlbumsAndReportsTheTappedPosition() {
        AlbumAdapter adapter = new AlbumAdapter(activity);
        ArrayList<AlbumMusicMusicStructEnity> albums = new ArrayList<>();
        for (String name : new String[]{"Abbey Road", "Blue"}) {
            AlbumMusicMusicStructEnity album = new AlbumMusicMusicStructEnity();
            album.setNameAlbum(name);
            album.setAlbArtist("Artist " + name);
            album.setNumberSonginAlbum("12");
            albums.add(album);
        }
        adapter.setAlbums(albums);
        adapter.setListener(position -> calls.add("album " + position));

        FrameLayout grid = new FrameLayout(activity);
        // getView is called with a plain FrameLayout as parent, and the row's holder is read back
        // from the view's tag.
        View tile = adapter.getView(1, null, grid);
        AlbumViewHolder holder = (AlbumViewHolder) tile.getTag();
        assertEquals("Blue", holder.albumName.getText().toString());
        // The artist line is the album artist followed by the song count in parentheses.
        assertEquals("Artist Blue (12)", holder.albumArtist.getText().toString());
        tap(holder.itemLayout);
        assertEquals(Arrays.asList("album 1"), calls);
    }

    private static ArrayList<PlaylistEnity> playlists() {
        ArrayList<PlaylistEnity> playlists = new ArrayList<>();
        // Ids run from 1 to 6 in this order, so Gym comes last, at index 5.
        for (String name : new String[]{"Recently added", "Recently played", "Most played", "Favorites", "Road trip", "Gym"}) {
            playlists.add(new PlaylistEnity(playlists.size() + 1, name, 0, 0));
        }
        return playlists;
    }

    @Test
    public void playlistTabHasNoRowsBeforeTheFirstLoadThenOneRowPerUserPlaylist() {
        PlaylistAdapter adapter = new PlaylistAdapter(activity);
        adapter.setPlaylists(new ArrayList<PlaylistEnity>());
        // An empty playlist list yields no rows at all.
        assertEquals(0, adapter.getItemCount());

        adapter.setPlaylists(playlists());
        adapter.setListener(new PlaylistEventListener() {
            @Override public void onCreateClick() { calls.add("create"); }
            @Override public void onItemClick(int position) { calls.add("item " + position); }
            @Override public void onItemLongClick(int position) { calls.add("long " + position); }
            @Override public void onPlayClick(PlaylistEnity p) { calls.add("play " + p.getName()); }
            @Override public void onPlaylistClick(PlaylistEnity p, int position) { calls.add("open " + p.getName()); }
        });
        RecyclerView list = show(adapter);

        // Six playlists give three rows; Gym sits at row 2, yet the listener gets 5, its index in
        // the list passed in.
        assertEquals(3, adapter.getItemCount());
        PlaylistViewHolder gym = (PlaylistViewHolder) list.findViewHolderForAdapterPosition(2);
        // The title is a bullet and two spaces followed by the name.
        assertEquals("\u2022  Gym", gym.titleView.getText().toString());
        tap(gym.itemView);
        // This extra idle puts the long click 3 seconds after the tap, as tap() does for clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        gym.itemView.performLongClick();
        assertEquals(Arrays.asList("item 5", "long 5"), calls);
    }

    @Test
    public void playlistRowSectionIsTheFirstLetterOfItsName() {
        PlaylistAdapter adapter = new PlaylistAdapter(activity);
        adapter.setPlaylists(playlists());

        // Row 2, Gym, maps to section G, and G maps back to row 2.
        assertEquals('G', adapter.getSectionForPosition(2));
        assertEquals(2, adapter.getPositionForSection('G'));
    }

    @Test
    public void equalizerPresetTapReachesTheScreenOnlyWhileTheEqualizerIsOn() {
        ArrayList<EqualizerSelect> presets = new ArrayList<>();
        for (String name : new String[]{"Custom", "Normal", "Rock"}) {
            // Each preset has five band levels, all zero.
            presets.add(new EqualizerSelect(0, name, false, false, new int[5]));
        }
        // The adapter starts with the equalizer off, so the first tap on Rock must record nothing.
        EqualizerAdapter adapter = new EqualizerAdapter(activity, presets, position -> calls.add("preset " + position), false, -1);
        RecyclerView list = show(adapter);

        assertEquals("Rock", text(row(list, 2), R.id.txv_item_equalizer__name));
        tap(row(list, 2));
        // Turning the equalizer on, notifying and laying out again binds the rows anew before the
        // second tap, which is the only one that reaches the listener.
        adapter.setEnabledState(true);
        adapter.notifyDataSetChanged();
        layout(list);
        tap(row(list, 2));
        assertEquals(Arrays.asList("preset 2"), calls);
    }
}
