/*
 * Drives the expanded player, the equalizer screen and the playlists tab by tapping the hosted
 * MainActivity. Each result is checked twice: in MusicPlayerService or the media store, and on the
 * screen. Image state is read back as drawable levels, so play/pause, shuffle, repeat and the
 * heart are compared as numbers. Every player test begins with openPlayer, which starts the whole
 * song list from the mini player, so the first listed song is current. The effect test installs
 * shadows for bass boost and virtualizer that answer their parameter queries through
 * strengthParameter.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistRepository;
import com.pelnotra.galaxy.samsungplayer.enity.EqualizerSelect;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.state.AppState;
import com.pelnotra.galaxy.samsungplayer.ui.AppHostTestBase;
import com.pelnotra.galaxy.samsungplayer.util.PrefsStore;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewsRecentViewCustomType1;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowDialog;

/** The full player's controls, the equalizer screen, and deleting a playlist from its tab. */
public class PlayerAndEqualizerTest extends AppHostTestBase {

    /** Playback and repeat state is app-wide static state; the next test starts from none. */
    @After
    public void forgetPlayback() {
        // Only this method clears isShuffle. The base setup resets the other three flags before
        // each test, but not this one.
        AppState.isPlayerStarted = AppState.isShuffle = AppState.isRepeatAll = AppState.isRepeatOne = false;
    }

    /** Starts all songs from the mini player, as a first tap there does, then expands the player. */
    private View openPlayer() {
        // The first tap hits the mini player's play/pause button, which starts all songs. The
        // second tap expands the bottom bar into PlayingFragment, which is then found by type
        // rather than by tag.
        tap(activity.findViewById(R.id.iv_activity_main__play_pause_song));
        tap(activity.findViewById(R.id.lnl_activity_main__bottom));
        return fragment(PlayingFragment.class).getView();
    }

    private static int level(View root, int id) {
        // Reads the level of the ImageView's drawable, which these screens use as a state index.
        // For example, the play/pause button is 1 while playing and 0 while paused.
        return ((ImageView) root.findViewById(id)).getDrawable().getLevel();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private long stored(String playlist) {
        Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID}, MediaStore.Audio.Playlists.NAME + "=?", new String[]{playlist}, null);
        // Returns -1 when no playlist has exactly that name, so callers test for presence with !=
        // -1.
        long id = cursor.moveToFirst() ? cursor.getLong(0) : -1;
        cursor.close();
        return id;
    }

    private String favourites() {
        // Reads the songs of the playlist whose id PrefsStore holds as the favourite, and joins
        // their titles with commas.
        return titles(PlaylistRepository.getSongsForPlaylist(app, PrefsStore.getFavouritePlaylistId(app)));
    }

    @Test
    public void playerControlsDriveTheServiceAndShowItsState() {
        View player = openPlayer();
        MusicPlayerService service = MusicPlayerService.getInstance();
        // Right after openPlayer the first song is current and playing, so its name and level
        // combine to "Morning Tide 1".
        assertEquals("Morning Tide 1", text(player, R.id.tv_play_song__name) + " " + level(player, R.id.iv_play_song__play_pause));
        tap(player.findViewById(R.id.iv_play_song__next));
        assertEquals("Paper Moon", service.getCurrentSong().getNameSong());
        assertEquals("Paper Moon", text(player, R.id.tv_play_song__name));
        tap(player.findViewById(R.id.iv_play_song__previous));
        assertEquals("Morning Tide", service.getCurrentSong().getNameSong());
        assertEquals("Morning Tide", text(player, R.id.tv_play_song__name));
        // Each play/pause tap flips the service's playing state, and the button's level follows
        // it: 0 while paused, 1 while playing.
        tap(player.findViewById(R.id.iv_play_song__play_pause));
        assertFalse(service.isPlayingNow());
        assertEquals(0, level(player, R.id.iv_play_song__play_pause));
        tap(player.findViewById(R.id.iv_play_song__play_pause));
        assertTrue(service.isPlayingNow());
        assertEquals(1, level(player, R.id.iv_play_song__play_pause));
    }

    @Test
    public void seekBarDragSeeksTheSongAndTheLabelsShowMinutesAndSeconds() {
        View player = openPlayer();
        // Playback is paused here, so the idle() after each seek does not move the position on
        // before it is read.
        tap(player.findViewById(R.id.iv_play_song__play_pause));
        // The total label shows the first song's 200000 ms as 3:20, because 200 seconds are 3
        // minutes and 20 seconds.
        assertEquals("3:20", text(player, R.id.tv_play_song__2));
        SeekBar seekBar = player.findViewById(R.id.iv_play_song__seekbar);
        for (String label : new String[]{"1:05", "0:05"}) {
            // 65000 ms is 65 s and shows as 1:05. 5000 ms shows as 0:05, so single-digit seconds
            // get a leading zero.
            int position = label.equals("1:05") ? 65000 : 5000;
            seekBar.setProgress(position);
            // setProgress alone does not count as a user drag. The registered listener's
            // stop-tracking callback is therefore called by hand, and only after it does the
            // service position change.
            shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
            idle();
            // Progress is in milliseconds: the service's MediaPlayer ends up exactly at the
            // progress value.
            assertEquals(position, MusicPlayerService.getInstance().mediaPlayer.getCurrentPosition());
            assertEquals(label, text(player, R.id.tv_play_song__1));
        }
    }

    @Test
    public void shuffleAndRepeatSetTheFlagsTheServiceReads() {
        View player = openPlayer();
        // Shuffle toggles, and the flag and icon level move together: true with 1, false with 0.
        tap(player.findViewById(R.id.iv_play_song__random));
        assertEquals("true 1", AppState.isShuffle + " " + level(player, R.id.iv_play_song__random));
        tap(player.findViewById(R.id.iv_play_song__random));
        assertEquals("false 0", AppState.isShuffle + " " + level(player, R.id.iv_play_song__random));
        StringBuilder cycle = new StringBuilder();
        for (int tap = 0; tap < 3; tap++) {
            tap(player.findViewById(R.id.iv_play_song__repeat));
            cycle.append(level(player, R.id.iv_play_song__repeat)).append(AppState.isRepeatAll ? " all" : "")
                    .append(AppState.isRepeatOne ? " one" : "").append(";");
        }
        // Repeat cycles from off to all to one and back to off. The levels go 1, 2, 0, and only
        // the matching flag is set at each step.
        assertEquals("1 all;2 one;0;", cycle.toString());
    }

    @Test
    public void heartRemovesAFavouriteAndAddsAnotherSong() {
        // The app made its Favorites playlist on an earlier run (the host holds one) and kept its id.
        PrefsStore.setFavoritePlaylistId(app, stored(app.getString(R.string.tab_favorites)));
        // The heart toggles the current song: it adds a song that is not in Favorites and removes
        // one that is. Its level, 1 or 0, follows the current song on each next or previous.
        View player = openPlayer();
        tap(player.findViewById(R.id.img_frm_playing__add_favorite));
        assertEquals("Morning Tide", favourites());
        assertEquals(1, level(player, R.id.img_frm_playing__add_favorite));
        tap(player.findViewById(R.id.iv_play_song__next));
        assertEquals(0, level(player, R.id.img_frm_playing__add_favorite));
        tap(player.findViewById(R.id.img_frm_playing__add_favorite));
        assertEquals("Morning Tide,Paper Moon", favourites());
        tap(player.findViewById(R.id.iv_play_song__previous));
        assertEquals(1, level(player, R.id.img_frm_playing__add_favorite));
        tap(player.findViewById(R.id.img_frm_playing__add_favorite));
        assertEquals("Paper Moon", favourites());
        assertEquals(0, level(player, R.id.img_frm_playing__add_favorite));
    }

    @Test
    public void theFirstHeartMakesFavoritesAndItsTileCountsTheSong() {
        View player = openPlayer();
        // No favourite id is stored in this test, so this first heart tap has to create the
        // Favorites playlist as well as add the song.
        tap(player.findViewById(R.id.img_frm_playing__add_favorite));

        RecyclerView playlists = activity.findViewById(R.id.rcv_fragment_playlist__playlists);
        ViewsRecentViewCustomType1 tile = playlists.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.recent_hearder_item_frm2__recent_view4);
        // The first tile of the playlists list counts the new playlist's one song as "1 Tracks".
        assertEquals("1 Tracks", tile.getSmallTextView().getText().toString());
    }

    private EqualizerFragment openEqualizer() {
        tap(openPlayer().findViewById(R.id.img_frm_playing__equalizer));
        // The equalizer button adds its fragment under the tag FRG_EQUALIZER, so it is looked up
        // by that tag.
        return (EqualizerFragment) fragment("FRG_EQUALIZER");
    }

    /** Turns a knob as a finger on its left edge does: 90 degrees from straight down, step 8 of 40. */
    private static void turn(View knob) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            // x is 0, the knob's left edge, and y is half its height, its vertical middle. Down
            // and up use the same point, so there is no drag.
            knob.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, knob.getHeight() / 2f, 0));
        }
    }

    /** A device's effect answers an unset strength in two bytes (the host's in four) and supports setting it. */
    static Optional<ByteBuffer> strengthParameter(ByteBuffer parameter) {
        // The query's first int is the parameter id, read in native byte order.
        boolean strength = parameter.order(ByteOrder.nativeOrder()).getInt(0) == BassBoost.PARAM_STRENGTH;
        // put writes only byte 0. The strength answer is two zero bytes, a short of 0. Any other
        // query, such as whether strength is supported, gets four bytes whose first byte is 1,
        // which reads as int 1 on a little-endian host.
        return Optional.of(ByteBuffer.allocate(strength ? 2 : 4).order(ByteOrder.nativeOrder()).put(0, (byte) (strength ? 0 : 1)));
    }

    @Implements(BassBoost.class)
    public static class DeviceBassBoost extends ShadowAudioEffect {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            return strengthParameter(parameter);
        }
    }

    @Implements(Virtualizer.class)
    public static class DeviceVirtualizer extends ShadowAudioEffect {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            return strengthParameter(parameter);
        }
    }

    @Test
    @Config(shadows = {DeviceBassBoost.class, DeviceVirtualizer.class})
    public void switchTurnsTheEffectsOnAndOffAndTheKnobsSetTheirStrengths() {
        EqualizerFragment equalizer = openEqualizer();
        View screen = equalizer.getView();
        MusicPlayerService service = MusicPlayerService.getInstance();
        SwitchCompat onOff = screen.findViewById(R.id.sw_frm_equalizer__sw_active);
        // setChecked fires the switch's change listener like a user toggle, and idle() lets
        // whatever that posts run.
        onOff.setChecked(true);
        idle();
        // Turning the switch on enables both the service's equalizer and its bass boost, and the
        // label shows the common "on" string.
        assertTrue(service.getEqualizer().getEnabled() && service.getBassBoost().getEnabled());
        assertEquals(app.getString(R.string.common_on), text(screen, R.id.tv_frm_equalizer__active_on_off));
        turn(screen.findViewById(R.id.croller_frm_equalizer__bass));
        turn(screen.findViewById(R.id.croller_frm_equalizer__chess));
        // Step 8 of 40 is a fifth of a full turn. A fifth of the 0 to 1000 strength range is 200,
        // for both bass boost and virtualizer.
        assertEquals(200, service.getBassBoost().getRoundedStrength());
        assertEquals(200, service.getVirtualizer().getRoundedStrength());

        onOff.setChecked(false);
        idle();
        // Turning the switch off disables both effects and also stores the off state in
        // PrefsStore.
        assertFalse(service.getEqualizer().getEnabled() || service.getBassBoost().getEnabled());
        assertFalse(PrefsStore.isEqualizerEnabled(app));
        assertEquals(app.getString(R.string.common_off), text(screen, R.id.tv_frm_equalizer__active_on_off));
    }

    @Test
    public void presetAndDraggedBandApplyTheirLevelsToTheServiceEqualizer() {
        EqualizerFragment equalizer = openEqualizer();
        ((SwitchCompat) equalizer.getView().findViewById(R.id.sw_frm_equalizer__sw_active)).setChecked(true);
        // The device offers one preset after the "Custom" entry (the host's equalizer has none).
        equalizer.equalizerItems.add(new EqualizerSelect(R.drawable.level_equalizer_item_rock, "Rock", false, false,
                new int[]{500, 300, -100, 300, 500}));
        RecyclerView presets = equalizer.getView().findViewById(R.id.rcv_frm_equalizer__list_equalizer);
        // The list was filled before the preset was added, so the adapter is told to rebind.
        presets.getAdapter().notifyDataSetChanged();
        idle();
        // Index 0 of the list is the Custom entry, so the added Rock preset is child 1.
        tap(presets.getChildAt(1));
        Equalizer effect = MusicPlayerService.getInstance().getEqualizer();
        // List row 1 maps to the device's preset 0: the Custom row shifts every preset down by one
        // index.
        assertEquals(0, effect.getCurrentPreset());
        assertEquals("Rock", MusicPlayerService.getInstance().getEqualizerModel().getNameEqualizerModel());

        // The chart reports a drag of the 230 Hz point upwards by an eighth of its height: +300 mB.
        equalizer.onPointSeekStart(1);
        // Start, move and end are called in that order; the move passes band 1 and a distance of
        // chartScale / 8.
        equalizer.onPointSeekBy(0, 1, null, equalizer.chartScale / 8);
        idle();
        equalizer.onPointSeekEnd(1);
        StringBuilder levels = new StringBuilder();
        for (short band = 0; band < 5; band++) {
            levels.append(effect.getBandLevel(band)).append(" ");
        }
        // Only band 1 changes: Rock's 300 mB plus the drag's 300 gives 600, and the other four
        // bands keep the preset's levels.
        assertEquals("500 600 -100 300 500 ", levels.toString());
        // Once a band has been dragged, the model no longer matches the preset, so its name
        // becomes the custom string.
        assertEquals(app.getString(R.string.custom), MusicPlayerService.getInstance().getEqualizerModel().getNameEqualizerModel());
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, returning null
     * if none does. Unlike clickableWithText, it does not skip hidden views or look for a click
     * listener.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void playlistIsDeletedOnlyAfterItsConfirmation() {
        ContentValues road = new ContentValues();
        road.put(MediaStore.Audio.Playlists.NAME, "Road");
        app.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, road);
        PlaylistsFragment tab = fragment(PlaylistsFragment.class);
        tab.loadPlaylists();
        idle();
        RecyclerView list = tab.getView().findViewById(R.id.rcv_fragment_playlist__playlists);
        // The first round cancels the dialog and the second confirms it, on the same row, so the
        // row must survive the cancel.
        for (int answer : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            // Position 1 is scrolled into view each round, so the Road row is laid out before the
            // search for it.
            list.scrollToPosition(1);
            idle();
            View row = withText(list, "\u2022  Road");
            // The text view itself does not take long clicks, so the loop climbs parents until it
            // reaches the row that does.
            while (!row.isLongClickable()) {
                row = (View) row.getParent();
            }
            row.performLongClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            tap(dialog.getButton(answer));
            assertFalse(dialog.isShowing());
            // After cancel, Road is still in both the media store and the list. After confirm, it
            // is in neither.
            assertEquals(answer == DialogInterface.BUTTON_NEGATIVE, stored("Road") != -1);
            assertEquals(answer == DialogInterface.BUTTON_NEGATIVE, withText(list, "\u2022  Road") != null);
        }
        // With Road deleted, the empty-state layout is shown.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.rll_fragment_playlist__no_playlist).getVisibility());
    }
}
