package com.pelnotra.galaxy.samsungplayer.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.audiofx.Equalizer;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistRepository2;
import com.pelnotra.galaxy.samsungplayer.dialog.CreatePlaylistDialog;
import com.pelnotra.galaxy.samsungplayer.enity.PlaylistEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventDispatcher;
import com.pelnotra.galaxy.samsungplayer.util.PrefsStore;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.state.AppState;
import com.pelnotra.galaxy.samsungplayer.ui.AppHostTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The screens of tabs/ hosted by MainActivity, on songs from the media-store stand-in. */
public class ScreensTest extends AppHostTestBase {

    @Test
    public void eachTabListsItsItems() {
        assertEquals("Morning Tide,Paper Moon,Salt Wind", titles(fragment(TracksFragment.class).songs));
        assertEquals(2, fragment(AlbumTabFragment.class).albums.size());
        assertEquals(2, fragment(ArtistTabFragment.class).artists.size());
        assertEquals(2, fragment(FolderFragment.class).folders.size());
        assertEquals(app.getString(R.string.tab_favorites), fragment(PlaylistsFragment.class).playlists.get(3).getName());
    }

    @Test
    public void anAlbumTapOpensItsSongsAndBackReturns() {
        tap(activity.findViewById(R.id.rdbAlbum));
        tapText(fragment(AlbumTabFragment.class).albumGrid, "Coastline");

        DetailItemFragment detail = (DetailItemFragment) fragment("FRG_DETAIL_ITEM");
        assertTrue(detail.isVisible());
        assertEquals("Morning Tide,Salt Wind", titles(detail.songs));

        activity.onBackPressed();
        idle();
        assertFalse(detail.isAdded());
        assertTrue(fragment("FRG_CONTENT").isVisible());
        assertEquals("FRG_CONTENT", AppState.currentFragmentTag);
    }

    @Test
    public void playAllAndARowTapHandTheRightQueue() {
        tapText(fragment(TracksFragment.class).tracksRecycler, app.getString(R.string.play_all));
        MusicPlayerService player = MusicPlayerService.getInstance();
        assertEquals("Morning Tide,Paper Moon,Salt Wind", titles(player.getPlaylist()));
        assertEquals("Morning Tide", player.getCurrentSong().getNameSong());

        tap(activity.findViewById(R.id.rdbArtists));
        tapText(fragment(ArtistTabFragment.class).recyclerView, "Blue Harbour");
        DetailItemFragment detail = (DetailItemFragment) fragment("FRG_DETAIL_ITEM");
        assertTrue(SongEventDispatcher.getListeners().contains(detail));
        tapText(detail.songsRecycler, "Salt Wind");
        assertEquals("Morning Tide,Salt Wind", titles(player.getPlaylist()));
        assertEquals("Salt Wind", player.getCurrentSong().getNameSong());
        assertTrue(player.isPlaying());
    }

    @Test
    public void searchFiltersByTitleAndPlaysTheRowTapped() {
        tap(activity.findViewById(R.id.img_frg_main__img_search));
        AllSongsFragment search = (AllSongsFragment) fragment("FRG_AllSONG");
        assertTrue(search.isSearchMode());

        search.searchEdit.setText("moon");
        idle();
        assertEquals("Paper Moon", titles(search.songsAdapter.getDisplaySongs()));
        tapText(search.songsList, "Paper Moon");

        assertEquals("Paper Moon", titles(MusicPlayerService.getInstance().getPlaylist()));
        for (SongsMusicStructEnity song : search.songs) {
            assertEquals(song.getNameSong().equals("Paper Moon"), song.isSelected());
        }
        assertEquals("FRG_CONTENT", AppState.currentFragmentTag);
    }

    @Test
    public void songsPickedForANewPlaylistAreAddedToItAndTheTabListsIt() {
        tap(activity.findViewById(R.id.rdbPlaylist));
        PlaylistsFragment playlists = fragment(PlaylistsFragment.class);
        tapText(playlists.playlistsRecycler, app.getString(R.string.create_playlist));
        CreatePlaylistDialog dialog = (CreatePlaylistDialog) ShadowDialog.getLatestDialog();
        dialog.getNameEditText().setText("Road");
        tap(dialog.findViewById(R.id.tv_ok_dialog_create_name_album));

        AllSongsFragment pick = (AllSongsFragment) fragment("FRG_AllSONG");
        assertFalse(pick.isSearchMode());
        tapText(pick.songsList, "Salt Wind");
        tapText(pick.songsList, "Paper Moon");
        tap(pick.getView().findViewById(R.id.tv_frm_all_song__tv_done));

        PlaylistEnity road = playlists.playlists.get(4);
        assertEquals("Road", road.getName());
        assertEquals("Salt Wind,Paper Moon", titles(PlaylistRepository2.getSongsForPlaylist(app, road.getId())));
        assertEquals("FRG_CONTENT", AppState.currentFragmentTag);
    }

    @Test
    public void aPlaylistIsDeletedAfterItsConfirmation() {
        ContentValues road = new ContentValues();
        road.put(MediaStore.Audio.Playlists.NAME, "Road");
        app.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, road);
        tap(activity.findViewById(R.id.rdbPlaylist));
        PlaylistsFragment playlists = fragment(PlaylistsFragment.class);
        playlists.loadPlaylists();
        idle();

        View row = playlists.playlistsRecycler.findViewHolderForAdapterPosition(1).itemView;
        row.performLongClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.delete_playlist), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(4, playlists.playlists.size());
        Cursor left = app.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, null, null, null, null);
        assertEquals(0, left.getCount());
        left.close();
    }

    @Test
    public void thePlayersControlsDriveTheServiceAndShowItsState() {
        tapText(fragment(TracksFragment.class).tracksRecycler, app.getString(R.string.play_all));
        MusicPlayerService player = MusicPlayerService.getInstance();
        PlayingFragment playing = (PlayingFragment) fragment("FRG_PLAY_SONG");
        View screen = playing.getView();
        assertEquals("Morning Tide", ((TextView) screen.findViewById(R.id.tv_play_song__name)).getText().toString());
        assertEquals("3:20", ((TextView) screen.findViewById(R.id.tv_play_song__2)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tv_play_song__1)).getText().toString().matches("0:[0-5][0-9]"));

        tap(screen.findViewById(R.id.iv_play_song__play_pause));
        assertFalse(player.isPlaying());
        assertEquals(0, ((ImageView) screen.findViewById(R.id.iv_play_song__play_pause)).getDrawable().getLevel());
        tap(screen.findViewById(R.id.iv_play_song__play_pause));
        assertTrue(player.isPlaying());
        assertEquals(1, ((ImageView) screen.findViewById(R.id.iv_play_song__play_pause)).getDrawable().getLevel());
        tap(screen.findViewById(R.id.iv_play_song__next));
        assertEquals("Paper Moon", player.getCurrentSong().getNameSong());
        assertEquals("Paper Moon", ((TextView) screen.findViewById(R.id.tv_play_song__name)).getText().toString());
        tap(screen.findViewById(R.id.iv_play_song__previous));
        assertEquals("Morning Tide", player.getCurrentSong().getNameSong());

        ImageView repeat = screen.findViewById(R.id.iv_play_song__repeat);
        tap(repeat);
        assertTrue(AppState.isRepeatAll);
        assertEquals(1, repeat.getDrawable().getLevel());
        tap(repeat);
        assertTrue(AppState.isRepeatOne);
        assertFalse(AppState.isRepeatAll);
        tap(repeat);
        assertFalse(AppState.isRepeatOne);
    }

    @Test
    public void theHeartAddsTheSongToFavouritesAndTakesItOutAgain() {
        tapText(fragment(TracksFragment.class).tracksRecycler, app.getString(R.string.play_all));
        View heart = fragment("FRG_PLAY_SONG").getView().findViewById(R.id.img_frm_playing__add_favorite);

        tap(heart);
        long favorites = PrefsStore.getFavoritePlaylistId(app);
        assertEquals("Morning Tide", titles(PlaylistRepository2.getSongsForPlaylist(app, favorites)));
        assertEquals(1, ((ImageView) heart).getDrawable().getLevel());

        tap(heart);
        assertEquals("", titles(PlaylistRepository2.getSongsForPlaylist(app, favorites)));
        assertEquals(0, ((ImageView) heart).getDrawable().getLevel());
    }

    @Test
    public void theEqualizerAppliesAPresetAndADraggedBand() {
        tapText(fragment(TracksFragment.class).tracksRecycler, app.getString(R.string.play_all));
        tap(fragment("FRG_PLAY_SONG").getView().findViewById(R.id.img_frm_playing__equalizer));
        EqualizerFragment screen = (EqualizerFragment) fragment("FRG_EQUALIZER");
        Equalizer effects = MusicPlayerService.getInstance().getEqualizer();
        tap(screen.getView().findViewById(R.id.sw_frm_equalizer__sw_active));
        assertTrue(effects.getEnabled());

        // The chart reports a drag of the first band to +600 mB, then its release.
        screen.onPointSeekStart(0);
        screen.onPointSeekTo(0, 0, null, 600f);
        screen.onPointSeekEnd(0);
        assertEquals(600, effects.getBandLevel((short) 0));

        // The host's equalizer offers no presets of its own, so the list holds the custom entry.
        effects.setBandLevel((short) 0, (short) 0);
        idle();
        RecyclerView presets = screen.getView().findViewById(R.id.rcv_frm_equalizer__list_equalizer);
        tap(presets.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(app.getString(R.string.custom), MusicPlayerService.getInstance().getEqualizerModel().getNameEqualizerModel());
        assertEquals(600, effects.getBandLevel((short) 0));
    }
}
