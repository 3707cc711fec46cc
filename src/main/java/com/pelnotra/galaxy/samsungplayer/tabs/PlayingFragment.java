/*
 * Drives the now-playing screen: it shows the current song's name, artist and album art (or a
 * native ad) in a header, a seek bar with elapsed and total time, and transport, shuffle, repeat,
 * favorite, volume, equalizer and playlist controls. It reads playback from the MusicPlayerService
 * singleton and from the shared AppState flags, and it writes those same flags when the shuffle
 * and repeat buttons are pressed. It joins SongEventDispatcher in onAttach, so the onSong*
 * callbacks keep the screen in step with the service. onCreate loads the animations, and
 * onCreateView binds the views before refreshPlaybackState reads them, then registers the "CHECK"
 * receiver. Progress follows the player through progressUpdater, posted on the handler with a
 * one-second delay; onDestroy removes it along with the receiver and the listener.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.animation.AnimationLoader;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventDispatcher;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventListener;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.state.AppState;
import com.pelnotra.galaxy.samsungplayer.support.PlaylistPlayingView;
import com.pelnotra.galaxy.samsungplayer.loader.AlbumArtLoadTask;
import com.pelnotra.galaxy.samsungplayer.ui.MainActivity;
import com.pelnotra.galaxy.samsungplayer.util.AesDecrypter;
import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoLight;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoRegular;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PlayingFragment extends Fragment implements View.OnClickListener, SongEventListener {
    /**
     * Overlay list of the queue, obtained in bindViews; it slides in over playlistLayout and back
     * out again.
     */
    PlaylistPlayingView playlistView;
    Context activity;
    RelativeLayout playlistLayout;
    AnimationSet outLeftAnimation;
    AnimationSet inRightAnimation;
    /**
     * Current playback position in milliseconds, read from the media player in syncProgress and
     * formatted by updateElapsedText.
     */
    double playbackPosition = 0.0;
    String statusText;
    NotificationManager notificationManager;
    ObjectAnimator rotationAnimator;
    NativeAd nativeAd;
    View adView;
    NotificationCompat.Builder notificationBuilder;
    long updateInterval;
    CircleImageView albumHeader;
    LinearLayout bannerContainer;
    /**
     * Host callback for equalizer, refresh and artwork work; the artwork loads in the song
     * callbacks run only while it is set.
     */
    PlayerViewCallback playerCallback;
    private ImageView favoriteButton;
    private AnimationSet inAnimation;
    private AnimationSet outAnimation;
    private View rootView;
    SeekBar seekBar;
    private ViewTextViewLatoRegular artistText;
    private ViewTextViewLatoLight durationText;
    private ViewTextViewLatoLight elapsedText;
    private RelativeLayout playlistRoot;
    private ImageView randomButton;
    private ImageView repeatButton;
    private ImageView playPauseButton;
    private ImageView nextButton;
    private ImageView previousButton;
    private RelativeLayout playSongLayout;
    private ViewTextViewLatoRegular nameText;
    private SongsMusicStructEnity currentSong;
    ImageView backButton;
    private ImageView settingButton;
    private ImageView playlistButton;
    private ArrayList<SongsMusicStructEnity> songList;
    /**
     * Length of the current song in milliseconds; it is also the seek bar's max, so progress and
     * position share one scale.
     */
    private double totalDuration = 0.0;
    /**
     * 1 when the current song is in MainActivity's song list, else 0; it is used directly as the
     * favorite button's image level.
     */
    private int favoriteState = 0;
    private BroadcastReceiver checkReceiver;
    Handler handler = new Handler();
    boolean isSeeking = false;
    private String adPlacementId = "";
    private SlidingUpPanelLayout slidingPanel;
    /**
     * Set by setAdVisible; refreshPlaybackState reads it to decide between the header image and
     * the ad when no song is loaded.
     */
    boolean adVisible = false;

    public PlayingFragment() {
    }

    /**
     * The system recreates fragments through the empty constructor, so after such a recreation
     * slidingPanel stays null.
     */
    @SuppressLint("ValidFragment")
    public PlayingFragment(SlidingUpPanelLayout mSlidingUpPanelLayout) {
        this.slidingPanel = mSlidingUpPanelLayout;
    }

    /**
     * Pops up the alarm_menu entries anchored to the given view; item clicks go to a
     * SleepTimerMenuListener bound to this fragment.
     */
    private void showMenu(View view) {
        PopupMenu popup = new PopupMenu(getContext(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.alarm_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new SleepTimerMenuListener(this));
        popup.show();
    }

    /**
     * With isHeader true, clears the banner and shows the placeholder album image. With false, the
     * first call creates and starts loading a native ad and returns; a later call, once adView
     * exists and the ad has loaded, moves adView into bannerContainer and hides the header. When
     * adView is still null but nativeAd already exists, the call does nothing.
     */
    void updateBanner(boolean isHeader) {
        if (!isHeader) {
            if (adView == null) {
                if (nativeAd == null) {
                    nativeAd = new NativeAd(activity, adPlacementId);
                    nativeAd.setAdListener(new FacebookNativeAdListener(this));
                    try {
                        // loadAd is wrapped in try so a load failure only prints a trace and the
                        // player screen keeps working.
                        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

            } else {
                if (nativeAd.isAdLoaded()) {
                    // Detach the ad view from any previous parent before showing it here
                    if (adView != null) {
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                    }
                    // Only a detached adView can be added, because a view may have just one
                    // parent.
                    if (adView != null) {
                        if (adView.getParent() == null) {
                            bannerContainer.removeAllViews();
                            bannerContainer.setVisibility(View.VISIBLE);
                            albumHeader.setVisibility(View.GONE);
                            bannerContainer.addView(adView);
                        }
                    }
                }
            }
        } else {
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
            albumHeader.setVisibility(View.VISIBLE);
            // Glide must not be started for an activity that is finishing, so every image load in
            // this class is skipped in that state.
            if (!getActivity().isFinishing()) {
                Glide.with(getActivity()).load(R.drawable.ico__header_album).thumbnail(0.5F).into(albumHeader);
            }
        }
    }

    /**
     * Needs getActivity, so it runs from onCreate after attach. The in/out pairs are started
     * together when the playlist opens or closes, and the listener on outLeftAnimation reacts to
     * the end of the closing slide.
     */
    private void loadAnimations() {
        this.inAnimation = (AnimationSet) AnimationLoader.loadAnimation(getActivity(), R.anim.in_from_left);
        this.outAnimation = (AnimationSet) AnimationLoader.loadAnimation(getActivity(), R.anim.out_to_right_style1);


        this.inRightAnimation = (AnimationSet) AnimationLoader.loadAnimation(getActivity(), R.anim.in_from_right_style1);
        this.outLeftAnimation = (AnimationSet) AnimationLoader.loadAnimation(getActivity(), R.anim.out_to_left);
        this.outLeftAnimation.setAnimationListener(new AnimationEndListener(this));

        adPlacementId = AesDecrypter.decrypt("", "");
        Log.d("native", "facebook_native: " + adPlacementId);
    }

    @SuppressLint({"DefaultLocale"})
    final void updateElapsedText() {
        int seconds = ((int) TimeUnit.MILLISECONDS.toSeconds((long) this.playbackPosition)) - ((int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) this.playbackPosition)));
        if (seconds < 10) {
            this.elapsedText.setText(String.format("%d:0%d", TimeUnit.MILLISECONDS.toMinutes((long) this.playbackPosition), seconds));
        } else {
            this.elapsedText.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) this.playbackPosition), seconds));
        }
    }

    private void registerCheckReceiver() {
        // A view created again replaces the receiver of the earlier view.
        if (this.checkReceiver != null) {
            getActivity().unregisterReceiver(this.checkReceiver);
        }
        // The receiver is bound to this fragment and listens for "CHECK" broadcasts; onDestroy
        // unregisters it.
        this.checkReceiver = new PlaybackStateReceiver(this);
        getActivity().registerReceiver(this.checkReceiver, new IntentFilter("CHECK"));
    }

    /**
     * Does nothing when the service is not running, so the screen keeps its bound defaults.
     * Otherwise it copies the service's song, favorite state, art, play icon, progress and
     * shuffle/repeat flags onto the views, so bindViews must have run first.
     */
    private void refreshPlaybackState() {
        if (MusicPlayerService.getInstance() != null) {
            this.currentSong = MusicPlayerService.getInstance().getCurrentSong();
            favoriteState = getFavoriteState(this.currentSong);
            favoriteButton.setImageLevel(favoriteState);
            if (this.currentSong != null) {
                this.nameText.setText(this.currentSong.getNameSong());
                this.artistText.setText(this.currentSong.getNameArtist());
                if (!getActivity().isFinishing()) {
                    Glide.with(getActivity()).load(this.currentSong.getUriAvataAlbum()).listener(new ImageRequestListener(this)).thumbnail(0.5F).placeholder(R.drawable.ico__header_album).into(this.albumHeader);
                }
            } else {
                this.nameText.setText("");
                this.artistText.setText("");
                // With no song loaded, the placeholder header is shown when adVisible is set;
                // otherwise an existing adView is moved into the banner, or the placeholder is
                // used when there is none.
                if (adVisible) {
                    bannerContainer.setVisibility(View.GONE);
                    albumHeader.setVisibility(View.VISIBLE);
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(R.drawable.ico__header_album).thumbnail(0.5F).into(albumHeader);
                    }
                } else {
                    if (this.adView != null) {
                        if (this.adView.getParent() != null) {
                            ((ViewGroup) this.adView.getParent()).removeView(this.adView);
                        }
                    }
                    if (this.adView != null && this.adView.getParent() == null) {
                        bannerContainer.removeAllViews();
                        bannerContainer.setVisibility(View.VISIBLE);
                        albumHeader.setVisibility(View.GONE);
                        bannerContainer.addView(this.adView);
                    } else {
                        bannerContainer.setVisibility(View.GONE);
                        albumHeader.setVisibility(View.VISIBLE);
                        if (!getActivity().isFinishing()) {
                            Glide.with(getActivity()).load(R.drawable.ico__header_album).thumbnail(0.5F).into(albumHeader);
                        }
                    }
                }
            }

            // Only sets the pause icon (level 1) when playing; a stopped player leaves the
            // button's current level as it is.
            if (MusicPlayerService.getInstance().isPlayingNow()) {
                this.playPauseButton.setImageLevel(1);
            }
            // When the player has started, position and length come from the media player;
            // otherwise the bar is zeroed against the song's stored duration.
            if (AppState.isPlayerStarted) {
                syncProgress();
            } else {
                resetProgress();
            }
            if (AppState.isShuffle) {
                this.randomButton.setImageLevel(1);
            } else {
                this.randomButton.setImageLevel(0);
            }
            // Makes sure at most one repeat flag is true; repeat-one wins if both were set, and
            // the image level is 2 for one, 1 for all and 0 for off.
            if (AppState.isRepeatOne) {
                this.repeatButton.setImageLevel(2);
                AppState.isRepeatAll = false;
            } else if (AppState.isRepeatAll) {
                this.repeatButton.setImageLevel(1);
                AppState.isRepeatOne = false;
            } else {
                AppState.isRepeatAll = false;
                AppState.isRepeatOne = false;
                this.repeatButton.setImageLevel(0);
            }
        }
    }

    /**
     * Looks up every view from rootView, so it must follow the inflate in onCreateView. This
     * fragment handles all button clicks in onClick. The back button starts hidden and is shown
     * only while the playlist overlay is open.
     */
    private void bindViews() {

        this.playlistRoot = this.rootView.findViewById(R.id.rll_frm_playing__root_playlist);
        this.playlistLayout = this.rootView.findViewById(R.id.lnl_frm_playing__root_playlist);
        this.favoriteButton = this.rootView.findViewById(R.id.img_frm_playing__add_favorite);
        ImageView equalizerButton = this.rootView.findViewById(R.id.img_frm_playing__equalizer);
        ImageView volumeButton = this.rootView.findViewById(R.id.img_frm_playing__change_volume);
        this.playlistButton = this.rootView.findViewById(R.id.img_frm_playing__playlist);
        this.randomButton = this.rootView.findViewById(R.id.iv_play_song__random);
        this.repeatButton = this.rootView.findViewById(R.id.iv_play_song__repeat);
        this.playPauseButton = this.rootView.findViewById(R.id.iv_play_song__play_pause);
        this.previousButton = this.rootView.findViewById(R.id.iv_play_song__previous);
        this.nextButton = this.rootView.findViewById(R.id.iv_play_song__next);
        this.albumHeader = this.rootView.findViewById(R.id.iv_play_song__header);
        this.bannerContainer = this.rootView.findViewById(R.id.banner_container);
        this.backButton = this.rootView.findViewById(R.id.img_frm_playing__img_back_playlist);
        this.settingButton = this.rootView.findViewById(R.id.img_frm_playing__img_setting);
        this.backButton.setVisibility(View.GONE);
        this.playSongLayout = this.rootView.findViewById(R.id.main__play_song);

        this.repeatButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.settingButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.playPauseButton.setOnClickListener(this);
        this.randomButton.setOnClickListener(this);
        this.previousButton.setOnClickListener(this);
        this.playSongLayout.setOnClickListener(this);
        volumeButton.setOnClickListener(this);
        this.playlistButton.setOnClickListener(this);
        this.favoriteButton.setOnClickListener(this);
        equalizerButton.setOnClickListener(this);
        this.favoriteButton.setImageLevel(favoriteState);
        this.artistText = this.rootView.findViewById(R.id.tv_play_song__artist);
        this.nameText = this.rootView.findViewById(R.id.tv_play_song__name);
        // A marquee needs the view to be selected before long song names scroll.
        this.nameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.nameText.setSelected(true);
        this.elapsedText = this.rootView.findViewById(R.id.tv_play_song__1);
        this.durationText = this.rootView.findViewById(R.id.tv_play_song__2);
        this.seekBar = this.rootView.findViewById(R.id.iv_play_song__seekbar);
        // Gives the seek bar equal 5sdp side padding so its thumb is not clipped at either end.
        this.seekBar.setPadding((int) this.activity.getResources().getDimension(R.dimen._5sdp), 0, (int) this.activity.getResources().getDimension(R.dimen._5sdp), 0);
        this.seekBar.setOnClickListener(new SeekButtonClickListener(this));
        this.seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        // The playlist overlay is placed in playlistRoot; its callback is a SlidePanelOpenListener
        // bound to this fragment.
        this.playlistView = PlaylistPlayingView.obtain(this.activity, this.playlistRoot);
        this.playlistView.setCallback(new SlidePanelOpenListener(this));
    }

    @SuppressLint({"DefaultLocale"})
    private void updateDurationText() {
        int seconds = ((int) TimeUnit.MILLISECONDS.toSeconds((long) this.totalDuration)) - ((int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) this.totalDuration)));
        if (seconds < 10) {
            this.durationText.setText(String.format("%d:0%d", TimeUnit.MILLISECONDS.toMinutes((long) this.totalDuration), seconds));
        } else {
            this.durationText.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) this.totalDuration), seconds));
        }
    }

    /**
     * Posted with a one-second delay by syncProgress and onSongPaused, and removed in onDestroy.
     */
    Runnable progressUpdater = new ProgressUpdater(this);

    /**
     * Same steps as the back button in onClick: hides the back button and slides the overlay out
     * to the left while the main layout slides in from the right.
     */
    public void hidePlaylist() {
        this.backButton.setVisibility(View.GONE);
        this.playlistView.clearAnimation();
        this.playlistLayout.clearAnimation();
        this.playlistView.startAnimation(this.outLeftAnimation);
        this.playlistLayout.startAnimation(this.inRightAnimation);
    }

    @Override
    public void onSongStarted(SongsMusicStructEnity enity) {
        if (MusicPlayerService.getInstance() != null) {
            if (MusicPlayerService.getInstance().getPlaylist() != null) {
                songList = MusicPlayerService.getInstance().getPlaylist();
            }
        }
        currentSong = enity;
        if (playlistView != null)
            playlistView.onSongStarted(currentSong);
        playPauseButton.setImageLevel(1);
        nameText.setText(currentSong.getNameSong());
        artistText.setText(currentSong.getNameArtist());
        bannerContainer.setVisibility(View.GONE);
        albumHeader.setVisibility(View.VISIBLE);
        if (!getActivity().isFinishing())
            Glide.with(getActivity()).load(currentSong.getUriAvataAlbum()).placeholder(R.drawable.ico__header_album).listener(new ArtworkRequestFallback(this)).thumbnail(0.5F).into(albumHeader);
        syncProgress();
        updateElapsedText();
        playPauseButton.setImageLevel(1);
        favoriteState = getFavoriteState(currentSong);
        favoriteButton.setImageLevel(favoriteState);
        // Loads 300×300 art for the album only when a host callback exists, the list is non-empty
        // and the fragment is still added; songList is never null here because onCreate sets it.
        if (playerCallback != null && songList.size() > 0 && isAdded()) {
            try {
                AlbumArtLoadTask albumArtLoadTask = new AlbumArtLoadTask(activity, currentSong.getIdAbum(), 300, 300, new ArtworkLoadCallback(this));
                albumArtLoadTask.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setPlayerCallback(PlayerViewCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    /**
     * index is the position in playlist to start from. With a running service the list is handed
     * over at once; otherwise the service is started and the same list and index are queued
     * through QueueSongsRunnable 200 ms later.
     */
    public void playSongs(ArrayList<SongsMusicStructEnity> playlist, int index) {
        if (MusicPlayerService.getInstance() != null) {
            MusicPlayerService.getInstance().setPlaylist(playlist, index);
        } else {
            try {
                activity.startService(new Intent(activity, MusicPlayerService.class));
                // Give the service time to start before queuing the songs
                new Handler().postDelayed(new QueueSongsRunnable(this, playlist, index), 200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the flag, then always clears and hides the banner. With no song it stops there;
     * otherwise it reloads the song's art into the header, and the listener receives isVisible to
     * act once the image request ends.
     */
    public void setAdVisible(boolean isVisible) {
        adVisible = isVisible;
        bannerContainer.removeAllViews();
        bannerContainer.setVisibility(View.GONE);
        if (activity == null || currentSong == null || albumHeader == null || bannerContainer == null) {
            return;
        } else {
            bannerContainer.setVisibility(View.GONE);
            albumHeader.setVisibility(View.VISIBLE);
            if (!getActivity().isFinishing()) {
                Glide.with(getActivity()).load(currentSong.getUriAvataAlbum()).placeholder(R.drawable.ico__header_album)
                        .listener(new ArtworkRequestListener(this, isVisible)).thumbnail(0.5F).into(albumHeader);
            }
        }
    }

    /**
     * Zeroes the position and sets the bar's max to the song's stored duration, or 0 with no song,
     * so the labels read "0:00" and the song length.
     */
    public void resetProgress() {
        if (this.currentSong != null) {
            this.totalDuration = this.currentSong.getDurationSong();
        } else {
            this.totalDuration = 0;
        }
        this.playbackPosition = 0;
        this.seekBar.setMax((int) this.totalDuration);
        updateElapsedText();
        this.seekBar.setProgress(0);
        updateDurationText();
    }

    @Override
    public void onSongPaused(SongsMusicStructEnity enity) {
        if (playlistView != null) {
            playlistView.onSongPaused(enity);
        }
        playPauseButton.setImageLevel(1);
        currentSong = enity;
        favoriteState = getFavoriteState(currentSong);
        favoriteButton.setImageLevel(favoriteState);
        handler.postDelayed(progressUpdater, 1000L);
    }

    /**
     * Does nothing without the service. Reads duration and position in milliseconds from the media
     * player, sets the bar's max before its progress so the progress is not clamped to an old max,
     * and posts progressUpdater after one second.
     */
    public void syncProgress() {
        if (MusicPlayerService.getInstance() != null) {
            totalDuration = MusicPlayerService.getInstance().mediaPlayer.getDuration();
            playbackPosition = MusicPlayerService.getInstance().mediaPlayer.getCurrentPosition();
            seekBar.setMax((int) totalDuration);
            updateElapsedText();
            seekBar.setProgress((int) playbackPosition);
            handler.postDelayed(progressUpdater, 1000L);
            updateDurationText();
        }
    }

    @Override
    public void onSongStopped(SongsMusicStructEnity enity) {
        if (playlistView != null)
            playlistView.onSongStopped(enity);
        playPauseButton.setImageLevel(0);
    }

    @Override
    public void onSongNext(SongsMusicStructEnity enity) {
        if (playlistView != null)
            playlistView.onSongNext(enity);
        playPauseButton.setImageLevel(0);
    }

    @Override
    public void onSongCompleted(SongsMusicStructEnity enity) {
        if (playlistView != null)
            playlistView.onSongCompleted(enity);

        currentSong = enity;
        favoriteState = getFavoriteState(currentSong);
        favoriteButton.setImageLevel(favoriteState);
        if (playerCallback != null && songList.size() > 0 && isAdded()) {
            try {
                AlbumArtLoadTask albumArtLoadTask = new AlbumArtLoadTask(activity, currentSong.getIdAbum(), 300, 300, new ArtworkLoadFallback(this));
                albumArtLoadTask.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSongPrevious(SongsMusicStructEnity enity) {
        if (playlistView != null)
            playlistView.onSongPrevious(enity);
        currentSong = enity;

        if (playerCallback != null && songList.size() > 0 && isAdded()) {
            try {
                AlbumArtLoadTask albumArtLoadTask = new AlbumArtLoadTask(activity, currentSong.getIdAbum(), 300, 300, new ArtworkLoadRetry(this));
                albumArtLoadTask.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        favoriteState = getFavoriteState(currentSong);
        favoriteButton.setImageLevel(favoriteState);
    }


    /**
     * Returns 1 if any non-null entry in MainActivity's song list has an idSong equal to the given
     * song's, else 0. It also returns 0 for a null song, a missing MainActivity or a null list.
     * The scan is linear and stops at the first match; the song's idSong must be non-null for
     * equals to be called.
     */
    public int getFavoriteState(SongsMusicStructEnity song) {
        if (song != null && MainActivity.getInstance() != null) {
            if (MainActivity.getInstance().getSongList() != null) {
                for (int i = 0; i < MainActivity.getInstance().getSongList().size(); i++) {
                    if (MainActivity.getInstance().getSongList().get(i) != null) {
                        if (song.getIdSong().equals(MainActivity.getInstance().getSongList().get(i).getIdSong())) {
                            return 1;
                        }
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration happens at attach time, so song events can arrive before onCreateView has
        // bound the views the callbacks update.
        SongEventDispatcher.addListener(this);
    }

    @Override
    public void onClick(View v) {
        // ClickThrottle gates every button, so a click that comes too soon after the last one is
        // dropped before any branch runs.
        if (!ClickThrottle.shouldAllowClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_frm_playing__img_back_playlist:
                Analytics.getInstance(getContext()).sendEvent(getContext(), "Playing Screen", "Touch button PlaylistTrack", "Click img back");
                this.backButton.setVisibility(View.GONE);
                this.playlistView.clearAnimation();
                this.playlistLayout.clearAnimation();
                this.playlistView.startAnimation(this.outLeftAnimation);
                this.playlistLayout.startAnimation(this.inRightAnimation);
                return;
            case R.id.img_frm_playing__add_favorite:
                Analytics.getInstance(getContext()).sendEvent(getContext(), "Playing Screen", "Touch button add Favorite", "");
                // The local state flips even when MainActivity is absent; in that case only the
                // icon changes and no list is updated.
                if (favoriteState == 0) {
                    if (MainActivity.getInstance() != null) {
                        MainActivity.getInstance().addToFavourites(currentSong);
                    }
                    favoriteState = 1;
                } else {
                    if (MainActivity.getInstance() != null) {
                        MainActivity.getInstance().removeFromFavourites(currentSong);
                    }
                    favoriteState = 0;
                }
                favoriteButton.setImageLevel(favoriteState);
                return;
            case R.id.img_frm_playing__change_volume:
                Analytics.getInstance(getContext()).sendEvent(getContext(), "Playing Screen", "Touch button sound", "");
                AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                // ADJUST_SAME with FLAG_SHOW_UI leaves the music volume unchanged and only brings
                // up the system volume panel.
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                break;
            case R.id.img_frm_playing__equalizer:
                Analytics.getInstance(getContext()).sendEvent(getContext(), "Playing Screen", "Touch button Equalizer", "");
                if (playerCallback != null) {
                    playerCallback.onEqualizerClicked();
                }
                return;
            case R.id.img_frm_playing__img_setting:
                showMenu(settingButton);
                break;
            case R.id.img_frm_playing__playlist:
                Analytics.getInstance(getContext()).sendEvent(getContext(), "Playing Screen", "Touch button PlaylistTrack", "Show platlitTrack");
                // Shows the service's queue when it is available, otherwise an empty list, so the
                // overlay always opens.
                if (playlistView != null && MusicPlayerService.getInstance() != null
                        && MusicPlayerService.getInstance().getPlaylist() != null) {
                    playlistView.show(MusicPlayerService.getInstance().getPlaylist(), "",
                            playlistRoot);
                    playlistView.setChangeTouch(new SlidePanelAnimator(this));
                } else {
                    playlistView.show(new ArrayList<SongsMusicStructEnity>(), "", playlistRoot);
                }
                this.backButton.setVisibility(View.VISIBLE);
                playlistView.setVisibility(View.VISIBLE);
                this.playlistView.clearAnimation();
                this.playlistLayout.clearAnimation();
                this.playlistView.startAnimation(this.inAnimation);
                this.playlistLayout.startAnimation(this.outAnimation);
                break;
            default:
                switch (v.getId()) {
                    case R.id.iv_play_song__random:
                        Analytics.getInstance(getContext()).sendEvent(getContext(), "Playing Screen", "Touch button random", "");
                        if (AppState.isShuffle) {
                            this.randomButton.setImageLevel(0);
                            AppState.isShuffle = false;
                            return;
                        }
                        this.randomButton.setImageLevel(1);
                        AppState.isShuffle = true;
                        return;
                    case R.id.iv_play_song__repeat:
                        Analytics.getInstance(getContext()).sendEvent(getContext(), "Playing Screen", "Touch button repeat", "");
                        // Cycles off -> level 1 -> level 2 -> off
                        if (AppState.isRepeatAll) {
                            this.repeatButton.setImageLevel(2);
                            AppState.isRepeatAll = false;
                            AppState.isRepeatOne = true;
                            return;
                        } else if (AppState.isRepeatOne) {
                            this.repeatButton.setImageLevel(0);
                            AppState.isRepeatAll = false;
                            AppState.isRepeatOne = false;
                            return;
                        } else if (!AppState.isRepeatAll && !AppState.isRepeatOne) {
                            this.repeatButton.setImageLevel(1);
                            AppState.isRepeatAll = true;
                            return;
                        } else {
                            return;
                        }
                    case R.id.iv_play_song__next:
                        Analytics.getInstance(getContext()).sendEvent(getContext(), "Playing Screen", "Touch button next", "");
                        // Without the service it steps through songList by idSong. From the last
                        // index it wraps to 0, so with three songs and index 2 current,
                        // playSongs(list, 0) runs. If the current id is not found, nothing is
                        // played, and with no song or an empty list the host is asked to refresh.
                        if (MusicPlayerService.getInstance() != null) {
                            MusicPlayerService.getInstance().playNext();
                            return;
                        } else if (currentSong == null || songList == null || songList.size() <= 0) {
                            if (playerCallback != null) {
                                playerCallback.onRefresh();
                                return;
                            }
                            return;
                        } else {
                            for (int i = 0; i < songList.size(); i++) {
                                if (currentSong.getIdSong().equals(songList.get(i).getIdSong())) {
                                    if (i < songList.size() - 1) {
                                        playSongs(songList, i + 1);
                                        return;
                                    } else {
                                        playSongs(songList, 0);
                                        return;
                                    }
                                }
                            }
                            return;
                        }
                    case R.id.iv_play_song__play_pause:
                        Analytics.getInstance(getContext()).sendEvent(getContext(), "Playing Screen", "Touch button Play/Pause", "");
                        if (MusicPlayerService.getInstance() != null) {
                            Log.d("", "");
                            // Playback starts only after audio focus is granted; a refused request
                            // leaves the player as it was.
                            if (!MusicPlayerService.getInstance().requestFocus()) {
                                return;
                            }
                            MusicPlayerService.getInstance().play();
                            return;
                        }
                        Log.d("", "onClick:haha ");
                        // Without the service, it restarts the current song at its own index,
                        // which also starts the service through playSongs.
                        if (currentSong != null && songList != null && songList.size() > 0) {
                            for (int i = 0; i < songList.size(); i++) {
                                if (currentSong.getIdSong().equals(songList.get(i).getIdSong())) {
                                    playSongs(songList, i);
                                    break;
                                }
                            }
                            return;
                        } else if (playerCallback != null) {
                            playerCallback.onRefresh();
                            return;
                        } else {
                            return;
                        }
                    case R.id.iv_play_song__previous:
                        Analytics.getInstance(getContext()).sendEvent(getContext(), "Playing Screen", "Touch button previous", "");
                        // Mirror of next: from index 0 it wraps to the last index, so with three
                        // songs playSongs(list, 2) runs.
                        if (MusicPlayerService.getInstance() != null) {
                            MusicPlayerService.getInstance().skipPrevious();
                            return;
                        } else if (currentSong == null || songList == null || songList.size() <= 0) {
                            if (playerCallback != null) {
                                playerCallback.onRefresh();
                                return;
                            }
                            return;
                        } else {
                            for (int i = 0; i < songList.size(); i++) {
                                if (currentSong.getIdSong().equals(songList.get(i).getIdSong())) {
                                    if (i > 0) {
                                        playSongs(songList, i - 1);
                                        return;
                                    } else {
                                        playSongs(songList, songList.size() - 1);
                                        return;
                                    }
                                }
                            }
                            return;
                        }
                    default:
                        return;
                }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the host activity as a Context for the service, ad, art and audio calls. songList
        // starts empty, so the size checks in the song callbacks have a list to read.
        activity = getActivity();
        songList = new ArrayList<>();
        loadAnimations();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews must come before refreshPlaybackState, which writes to the bound views, and
        // before the animator, which targets albumHeader.
        rootView = inflater.inflate(R.layout.layout_playing_fragment, container, false);
        bindViews();
        refreshPlaybackState();
        // Sets up an endless linear turn of the album header, one full turn per 30000 ms,
        // restarting at 0 degrees; it is only configured here and not started.
        rotationAnimator = ObjectAnimator.ofFloat(albumHeader, "rotation", 0, 360f);
        rotationAnimator.setDuration(30 * 1000);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        registerCheckReceiver();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending progress updates so the runnable does not touch views after destruction.
        handler.removeCallbacks(progressUpdater);
        // Wrapped in try so a receiver that was never registered does not throw out of onDestroy.
        try {
            getActivity().unregisterReceiver(checkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs with the addListener call in onAttach, so no further song events reach this
        // fragment.
        SongEventDispatcher.removeListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
