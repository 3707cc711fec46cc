/*
 * Hosts the music library screen and a sliding-up panel that holds a mini player bar and the full
 * playing screen, and wires them to the playback service, in-app billing, remote config and ads.
 * onCreate sets the layout and then, once storage access counts as granted, loads the stored
 * favourite playlist and calls setupFragments, which adds MainFragment, registers for song events,
 * binds the mini bar views and adds PlayingFragment into the panel. Song event callbacks refresh
 * the bar's text, art, play/pause level and the seek bar, whose progress is driven by a repeating
 * handler post. Screen switches record their fragment tag in AppState.currentFragmentTag, which
 * onBackPressed and collapseOrGoBack read to decide where back goes. The billingAvailable,
 * billingInitialized and adsRemoved flags are shared by the billing callbacks and gate both the
 * purchase flow and ad setup.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdSettings;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.l.AdConfig;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.animation.AnimationLoader;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistRepository;
import com.pelnotra.galaxy.samsungplayer.dialog.CreatePlaylistDialog;
import com.pelnotra.galaxy.samsungplayer.enity.AlbumMusicMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.AlbumListener;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventDispatcher;
import com.pelnotra.galaxy.samsungplayer.listeners.Marker;
import com.pelnotra.galaxy.samsungplayer.listeners.Refreshable;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventListener;
import com.pelnotra.galaxy.samsungplayer.playlist.PlaylistSongsManager;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.state.AppState;
import com.pelnotra.galaxy.samsungplayer.support.PlaylistPlayingView;
import com.pelnotra.galaxy.samsungplayer.tabs.AllSongsFragment;
import com.pelnotra.galaxy.samsungplayer.tabs.DetailItemFragment;
import com.pelnotra.galaxy.samsungplayer.tabs.EqualizerFragment;
import com.pelnotra.galaxy.samsungplayer.tabs.FavoriteFragment;
import com.pelnotra.galaxy.samsungplayer.tabs.MainFragment;
import com.pelnotra.galaxy.samsungplayer.tabs.MusicCallback;
import com.pelnotra.galaxy.samsungplayer.tabs.PlayerControls;
import com.pelnotra.galaxy.samsungplayer.tabs.PlayingFragment;
import com.pelnotra.galaxy.samsungplayer.tabs.PlaylistListener;
import com.pelnotra.galaxy.samsungplayer.loader.AlbumArtLoadTask;
import com.pelnotra.galaxy.samsungplayer.loader.ArtworkLoadTask;
import com.pelnotra.galaxy.samsungplayer.util.AdController;
import com.pelnotra.galaxy.samsungplayer.util.AesDecrypter;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;
import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;
import com.pelnotra.galaxy.samsungplayer.util.PrefsStore;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoLight;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoRegular;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

/**
 * Hoạt động chính của ứng dụng với chức năng phát nhạc, nút phát lại, quản lý thanh trượt, và tích hợp quảng cáo
 *
 * Giao diện của Hoạt động Chính
 * - Thanh trượt cho điều khiển và xem trước nhạc.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler, MusicCallback, PlayerControls,
        PlaylistListener, SongEventListener, AlbumListener, Marker, Refreshable {
    /**
     * Set at the end of onCreate and cleared in onDestroy, so getInstance returns null before
     * creation finishes and after destruction.
     */
    private static MainActivity instance;
    AnimationSet fadeOutAnimation;
    /**
     * Found in setupAds. openTabAfterAd hides it only when showing the ad throws and the bar is
     * currently shown.
     */
    ProgressBar progressBar;
    private AllSongsFragment allSongsFragment;
    /**
     * Created in setupBilling and released in onDestroy. onActivityResult hands every result to it
     * first, so it must exist before any result arrives.
     */
    private com.anjlab.android.iab.v3.BillingProcessor billingProcessor;
    /**
     * Assigned in setupRemoteConfig. applyRemoteConfig and showUpdateDialog read their values from
     * it.
     */
    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    /**
     * Built only in setupFragments, which waits for the storage permission on newer SDKs. Many
     * callbacks below use it with no null check, so they depend on that setup having run.
     */
    MainFragment contentFragment;
    PlayingFragment playingFragment;
    private ViewTextViewLatoRegular songNameView;
    private ViewTextViewLatoLight artistNameView;
    private ImageView backgroundImage;
    private ImageView playPauseButton;
    SeekBar seekBar;
    /**
     * Updated by onSongStarted, onSongCompleted and onSongPrevious. onClick falls back to it when
     * the service has no song queue.
     */
    private SongsMusicStructEnity currentSong;
    /**
     * Set by showCurrentSong during initViews. setupPlayingFragment then passes it to
     * PlayingFragment as "SONG_BEFORE", so it holds the service's current song or null.
     */
    private SongsMusicStructEnity nowPlayingSong;
    TextView topTextView;
    SlidingUpPanelLayout slidingLayout;
    RelativeLayout miniLayout;
    RelativeLayout bigLayout;
    ImageView background01;
    ImageView background02;
    /**
     * Returned by getAlbumBitmap; it stays null until something assigns it.
     */
    Bitmap blurBitmap;
    /**
     * Static and true only between onStart and onStop. onBillingInitialized starts AdController
     * only while it is true.
     */
    public static boolean isActivityStarted;
    AnimationSet fadeInAnimation;
    /**
     * Songs of the favourite playlist whose id is kept in PrefsStore. It is handed to
     * MainFragment's constructor, reloaded after favourites change, and searched by
     * addToFavourites for duplicates.
     */
    ArrayList<SongsMusicStructEnity> songList = new ArrayList<>();
    /**
     * Wall-clock time of the last onStop. 0 means the activity has not stopped yet, and onResume
     * skips its check in that case.
     */
    private long pausedTime = 0;
    /**
     * Set through onDetailOpened and cleared by collapseOrGoBack. Leaving the equalizer uses it to
     * choose between the detail tag and the content tag.
     */
    public DetailItemFragment detailFragment = null;
    /**
     * Starts at 5. onCreate overwrites it from PrefsStore, and applyRemoteConfig overwrites it
     * again from the fetched "number_show_no_ads" or the stored value.
     */
    private long numberShowNoAds = 5;
    int nextBackground = 1;
    private EqualizerFragment equalizerFragment = null;
    /**
     * Created while the activity is constructed on the main thread, so progressUpdater runs on
     * that thread.
     */
    Handler handler = new Handler();
    /**
     * False until applyRemoteConfig reads "enable_purchase_no_ads". It gates showRemoveAdsDialog
     * and the purchase started from onBillingError's default branch.
     */
    private boolean adsPurchaseEnabled = false;
    /**
     * Posted by startProgressUpdates and removed in onDestroy.
     */
    private Runnable progressUpdater = new ProgressUpdater(this);

    /**
     * Time of the last accepted openTabAfterAd call, used for its one-second throttle.
     */
    private long lastClickTime = 0;
    /**
     * True only between onBillingInitialized and a later onBillingError.
     */
    private boolean billingInitialized = false;
    /**
     * Whether the billing service was reported available when setupBilling ran.
     */
    private boolean billingAvailable = false;
    /**
     * Cached result of the last isPurchased("remove_ads") query. It decides whether ads are
     * enabled in AdController.init.
     */
    private boolean adsRemoved = false;
    private String licenseKey = "";
    /**
     * Set to true wherever the storage-gated setup runs, and to false when
     * onRequestPermissionsResult asks again.
     */
    boolean permissionGranted = false;
    /**
     * Binds the mini player bar, connects its buttons to onClick, starts the background art load
     * and primes the seek bar. setupFragments calls it after committing MainFragment, so the
     * activity layout must already be set.
     */
    private void initViews() {
        topTextView = (TextView) findViewById(R.id.tv_frg_main__only_top);
        topTextView.setOnClickListener(new NoOpClickListener(this));
        topTextView.setVisibility(View.GONE);
        songNameView = (ViewTextViewLatoRegular) findViewById(R.id.tv_activity_main__name_song);
        // A TextView marquee only scrolls while the view is selected or focused.
        songNameView.setSelected(true);
        artistNameView = (ViewTextViewLatoLight) findViewById(R.id.tv_activity_main__name_artist);
        playPauseButton = (ImageView) findViewById(R.id.iv_activity_main__play_pause_song);
        // Level 1 is the level onSongStarted sets and level 0 the one onSongStopped sets, so the
        // button shows the playing state when the service is already playing.
        if (MusicPlayerService.getInstance() != null && MusicPlayerService.getInstance().isPlaying()) {
            playPauseButton.setImageLevel(1);
        }
        ImageView nextButton = (ImageView) findViewById(R.id.iv_activity_main__next_song);
        seekBar = (SeekBar) findViewById(R.id.seek_activity_main__progress);
        ImageView backButton = (ImageView) findViewById(R.id.iv_activity_main__back_song);
        backgroundImage = (ImageView) findViewById(R.id.imv_activity_main__bgk_song);
        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.lnl_activity_main__bottom);
        initSlidingPanel();
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        background01 = (ImageView) findViewById(R.id.img_main_activity__background_01);
        background02 = (ImageView) findViewById(R.id.img_main_activity__background_02);

        background01.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background02.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With a current song, its album art is loaded; otherwise the bgr_app drawable is decoded
        // at 300 by 300.
        if (MusicPlayerService.getInstance() != null && MusicPlayerService.getInstance().getCurrentSong() != null) {
            // Album art by album id is loaded only for a non-null, non-empty album URI. An empty
            // string falls back to the drawable, also at 300 by 300.
            if (MusicPlayerService.getInstance().getCurrentSong().getUriAvataAlbum() != null && !MusicPlayerService.getInstance().getCurrentSong().getUriAvataAlbum().equals("")) {
                new AlbumArtLoadTask(this, MusicPlayerService.getInstance().getCurrentSong().getIdAbum(), 300, 300, new CoverLoadCallback(this)).execute();
            } else {
                new ArtworkLoadTask(getResources(), R.drawable.bgr_app, 300, 300, new AlbumArtLoadCallback(this)).execute();
            }
            showCurrentSong(MusicPlayerService.getInstance().getCurrentSong());
        } else {
            new ArtworkLoadTask(getResources(), R.drawable.bgr_app, 300, 300, new ThumbnailLoadCallback(this)).execute();
        }
        // When the player has started, the bar follows the media player's live position. Otherwise
        // updateSeekBarMax sets the maximum from the song's stored duration and resets progress to
        // 0.
        if(AppState.isPlayerStarted) {
           startProgressUpdates();
        } else {
           updateSeekBarMax();
        }
    }
    private void initSlidingPanel() {
        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        miniLayout = (RelativeLayout) findViewById(R.id.sliding_layout_content__mini);
        bigLayout = (RelativeLayout) findViewById(R.id.sliding_layout_content__big);
        // Registered before the alpha reset so that slide events reach SlidingPanelListener from
        // the first drag.
        slidingLayout.addPanelSlideListener(new SlidingPanelListener(this));
        // The big panel content starts fully transparent while the panel sits collapsed.
        bigLayout.setAlpha(0.0f);
    }
    /**
     * Null-checked because openTabAfterAd can call it before setupFragments has run.
     */
    final void refreshContent() {
        if (contentFragment != null) {
            contentFragment.refreshCurrentTab();
        }
    }
    /**
     * Does nothing unless remote config enabled the no-ads purchase.
     */
    private void showRemoveAdsDialog() {
        if (adsPurchaseEnabled) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder;
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback dialogCallback;
            // With billing ready, a false "remove_ads" lookup starts billingProcessor.purchase(this,
            // "remove_ads") and returns with no dialog, while a true one shows the
            // already-purchased message. Without billing ready, the error message is shown.
            if (billingAvailable && billingInitialized) {
                // Refreshes the cached flag on every open, so a purchase made since the last query
                // is picked up.
                adsRemoved = billingProcessor.isPurchased("remove_ads");
                if (!adsRemoved) {
                    billingProcessor.purchase(this, "remove_ads");
                    return;
                } else {
                    // cancelable(false) keeps back and outside taps from closing the dialog, so it
                    // closes only through its positive button.
                    builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                            .title(R.string.you_purchased)
                            .content(getResources().getString(R.string.you_purchased_des))
                            .positiveText(R.string.ok)
                            .cancelable(false);
                    dialogCallback = new DismissDialogListener(this);
                }
            } else {
                builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                        .title(R.string.remove_ads)
                        .content(getResources().getString(R.string.remove_ads_error))
                        .positiveText(R.string.ok)
                        .cancelable(false);
                dialogCallback = new CancelDialogListener(this);
            }
            // Both branches that reach this line have set builder and dialogCallback; the purchase
            // branch has already returned.
            builder.onPositive(dialogCallback)
                    .show();
        }
    }
    /**
     * With enabled true, fetched values are applied and written to PrefsStore. With false, the
     * values stored by an earlier successful run are used instead.
     */
    void applyRemoteConfig(boolean enabled) {
        if (enabled) {
            adsPurchaseEnabled = remoteConfig.getBoolean("enable_purchase_no_ads");
            if (contentFragment != null) {
                // The content screen receives both the cached purchase state and the purchase
                // switch, so it can hide or show its remove-ads entry.
                contentFragment.setRemoveAdsVisible(adsRemoved, adsPurchaseEnabled);
                contentFragment.refreshAds(adsRemoved);
            }
            if (playingFragment != null) {
                playingFragment.setAdVisible(true);
            }
            adsPurchaseEnabled = remoteConfig.getBoolean("enable_purchase_no_ads");
            // The rate-dialog threshold is only replaced while the user has not rated.
            if (!PrefsStore.isRated(this)) {
                PrefsStore.setRateDialogThreshold(this, remoteConfig.getLong("number_show_dialog_rate"));
            }
            // Only a remote "new_version_code" above 80 can trigger the dialog, and then only when
            // "show_update" is true. For example, 81 with show_update true shows it, while 80
            // shows nothing. "obligatory_update" picks the dialog kind.
            if (80 < (int) remoteConfig.getLong("new_version_code")) {
                if (remoteConfig.getBoolean("show_update")) {
                    showUpdateDialog(remoteConfig.getBoolean("obligatory_update"));
                }
            }
            // Persisted so that a later launch whose fetch fails can read the same count back in
            // the false branch.
            numberShowNoAds = remoteConfig.getLong("number_show_no_ads");
            PrefsStore.setNumberShowNoAds(this, numberShowNoAds);
        } else {
            numberShowNoAds = PrefsStore.getNumberShowNoAds(this);
            // initRateCounter runs only for users who have not rated.
            if (!PrefsStore.isRated(this)) PrefsStore.initRateCounter(this);
        }
    }
    /**
     * The analytics event is sent before either null check, so it is recorded even when no dialog
     * appears.
     */
    private void showUpdateDialog(boolean isObligatory) {
        Analytics.getInstance(this).sendEvent(this, "Main Screen", "Show dialog update", "Show dialog");
        if (isObligatory) {
            // A one-element array acts as a mutable flag shared by the confirm and dismiss
            // listeners, so the dismiss handler can tell whether the button already handled the
            // update.
            final boolean[] updateHandled = {false};
            if (remoteConfig == null) return;
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                    .title(R.string.update)
                    .content(remoteConfig.getString("message_obligatory_update"))
                    .positiveText(R.string.update)
                    .cancelable(false).onPositive(new UpdateConfirmListener(this, updateHandled))
                    .dismissListener(new UpdateDismissListener(this, updateHandled))
                    .show();
        } else {
            final boolean[] updateHandled = {false};
            final boolean[] lateHandled = {false};
            // The optional dialog is shown at most once per five minutes (300000 ms). For example,
            // a gap of 240000 ms returns here, while 360000 ms goes on to show it.
            long diff = System.currentTimeMillis() - PrefsStore.getLastUpdateDialogTime(this);
            if (diff <= 5 * 60 * 1000) return;
            if (remoteConfig == null) return;
            // Cancelable, with a later button. The dismiss listener receives both flag arrays, so
            // it can tell an update tap, a later tap and a plain dismissal apart.
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                    .title(R.string.update)
                    .content(remoteConfig.getString("message_not_obligatory_update"))
                    .positiveText(R.string.update)
                    .cancelable(true)
                    .negativeText(R.string.later)
                    .onPositive(new UpdateNowListener(this, updateHandled))
                    .onNegative(new LateUpdateListener(this, lateHandled))
                    .dismissListener(new UpdateDialogDismissListener(this, lateHandled, updateHandled))
                    .show();
        }
    }
    /**
     * Fills the mini bar from the given song and records it in nowPlayingSong. A null song makes
     * the text calls throw, and the catch only prints that, after nowPlayingSong has already been
     * set to null.
     */
    private void showCurrentSong(SongsMusicStructEnity song) {
        try {
            this.nowPlayingSong = song;
            songNameView.setText(this.nowPlayingSong.getNameSong());
            artistNameView.setText(this.nowPlayingSong.getNameArtist());
            // The Glide call is skipped once the activity is finishing.
            if (!isFinishing())
                Glide.with(this).load(this.nowPlayingSong.getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(backgroundImage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public static MainActivity getInstance() {
        return instance;
    }
    /**
     * The order matters. MainFragment is built from songList as it is now, so the playlist must be
     * loaded first. initViews must run before setupPlayingFragment because it sets nowPlayingSong,
     * which that method passes on.
     */
    private void setupFragments() {
        contentFragment = new MainFragment(songList);
        playingFragment = new PlayingFragment(slidingLayout);
        equalizerFragment = new EqualizerFragment();
        // This registration pairs with SongEventDispatcher.clearListeners in onDestroy.
        SongEventDispatcher.addListener(this);
        contentFragment.setMainListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The "FRG_CONTENT" tag is what showAllSongs and openFavourites look up to hide this
        // fragment, and what collapseOrGoBack restores.
        transaction.replace(R.id.main_content, contentFragment, "FRG_CONTENT");
        transaction.show(contentFragment);
        transaction.commit();
        AppState.currentFragmentTag = "FRG_CONTENT";
        loadAnimations();
        initViews();
        setupPlayingFragment();
    }
    /**
     * Availability is recorded before initialize. The outcome then arrives through
     * onBillingInitialized or onBillingError, and purchases through onProductPurchased.
     */
    private void setupBilling() {
        licenseKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
        billingProcessor = com.anjlab.android.iab.v3.BillingProcessor.newBillingProcessor(this, licenseKey, this);
        billingAvailable = com.anjlab.android.iab.v3.BillingProcessor.isIabServiceAvailable(this);
        billingProcessor.initialize();
    }
    private void setupRemoteConfig() {
        remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings configSettings = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        remoteConfig.setConfigSettings(configSettings);
        // With defaults set, the getters return the XML defaults until fetched values are
        // available.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        fetchRemoteConfig();
    }
    private void fetchRemoteConfig() {
        // This is the value passed to remoteConfig.fetch(...) below: 3600, or 0 when the settings flag
        // read next is true.
        long cacheExpiration = 3600;
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // Registering with the activity scopes the completion listener to this activity's
        // lifecycle.
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new LoadCompleteListener(this));
    }
    /**
     * The casts need each animation resource to have a set as its root; any other root throws
     * ClassCastException here.
     */
    private void loadAnimations() {
        fadeInAnimation = (AnimationSet) AnimationLoader.load(this, R.anim.an_alpha_in);
        fadeOutAnimation = (AnimationSet) AnimationLoader.load(this, R.anim.anim_alpha_out);
    }
    private void setupAds() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Both identifiers are decrypted at runtime and passed only to AdConfig.setDefaultAds
        // below.
        String str = AesDecrypter.decrypt("HOf+rR9boBpdvjynFvX5GMBXDkHXPauU/q4kGCZOK6jDOp0/mT2N58ZqoI1kv1Zi", "1234567890123456");
        String fb = AesDecrypter.decrypt("49EU3brEkKkwUTCW9HR53kDsjXLtdZzKUwvMvvMFJrg=", "0123456789012345");
        try {
            // Registers three placements: "default" with the first identifier, and "run_app" and
            // "ads_in_app" with the second. openTabAfterAd shows "ads_in_app" and collapseOrGoBack
            // loads it. Any failure here is only printed.
            AdConfig.setDefaultAds(this, "default", "admob", str, 1, 1, 0, 0, 0, 0);
            AdConfig.setDefaultAds(this, "run_app", "fb", fb, 1, 1, 0, 0, 0, 0);
            AdConfig.setDefaultAds(this, "ads_in_app", "fb", fb, 1, 3, 0, 0, 0, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
    }
    /**
     * The callback and the arguments are attached before the commit, since fragment arguments can
     * no longer be replaced once the fragment is added and its state saved.
     */
    private void setupPlayingFragment() {
        playingFragment.setPlayerCallback(new MainCallbacks(this));
        Bundle arguments = new Bundle();
        arguments.putParcelable("SONG_BEFORE", this.nowPlayingSong);
        playingFragment.setArguments(arguments);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment goes into the big panel container under the tag "FRG_PLAY_SONG", replacing
        // whatever was there.
        transaction.replace(R.id.sliding_layout_content__big, playingFragment, "FRG_PLAY_SONG");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }
    @Override public void onPurchaseHistoryRestored() {
    }
    @Override public void onBillingError(int errorCode, @Nullable Throwable error) {
        // Any error marks billing as not ready, so purchase queries elsewhere stop until
        // onBillingInitialized runs again.
        billingInitialized = false;
        Log.d("111111111111", "onBillingError");
        // Codes 0 to 8 are only logged. Any other code reaches the default branch, which starts
        // billingProcessor.purchase(this, "remove_ads") only when purchase is enabled, billing is
        // available and the "remove_ads" lookup is false.
        switch (errorCode) {
            case 0:
                Log.e("onBillingError", "> Success - BILLING_RESPONSE_RESULT_OK");
                break;
            case 1:
                Log.e("onBillingError", "> User pressed back or canceled a dialog");
                break;
            case 2:
                Log.e("onBillingError", "> Network connection is down");
                break;
            case 3:
                Log.e("onBillingError", "> Billing API version is not supported for the type requested");
                break;
            case 4:
                Log.e("onBillingError", "> Requested product is not available for purchase");
                break;
            case 5:
                Log.e("onBillingError",
                        "> Invalid arguments provided to the API. This error can also indicate that the application was not correctly signed or properly set up for In-app Billing in Google Play, or does not have the necessary permissions in its manifest");
                break;
            case 6:
                Log.e("onBillingError", "> Fatal error during the API action");
                break;
            case 7:
                Log.e("onBillingError", "> Failure to purchase since item is already owned");
                break;
            case 8:
                Log.e("onBillingError", "> Failure to consume since item is not owned");
                break;
            default:
                Log.e("onBillingError", "not error");
                if (adsPurchaseEnabled) {
                    if (billingAvailable) {
                        adsRemoved = billingProcessor.isPurchased("remove_ads");
                        if (!adsRemoved) {
                            billingProcessor.purchase(this, "remove_ads");
                        }
                    }
                }
                break;
        }
        // billingInitialized was cleared at the top, so this queries the purchase state whenever
        // the service is available.
        if (billingAvailable & !billingInitialized) {
            adsRemoved = billingProcessor.isPurchased("remove_ads");
        }
        try {
            // Ads are enabled only when no remove_ads purchase was found. Failures are printed and
            // do not reach the caller.
            AdController.init(this, 91, !adsRemoved, new ViewVisibilityCallback(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Removes the fragment tagged fragment_before, if any, then shows the given fragment, adding
     * it to viewId under fragment_name when it is not yet added. The new tag is recorded before
     * the commit. For example, from "FRG_AllSONG", collapseOrGoBack removes the all-songs fragment
     * and shows the already added contentFragment again.
     */
    public void replaceFragment(Context context, int viewId, Fragment fragment, String fragment_name, String fragment_before, boolean addToBackStack) {
        FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.in_from_right_style1, R.anim.out_to_left);
        if (fragment_before != null) {
            Fragment frag_before = fragManager.findFragmentByTag(fragment_before);
            if (frag_before != null) {
                transaction.remove(frag_before);
            }
        }
        if (fragment.isAdded())
            transaction.show(fragment);
        else if (!fragment.isAdded()) {
            transaction.add(viewId, fragment, fragment_name).setBreadCrumbShortTitle(fragment_name);
            transaction.show(fragment);
        }
        if (addToBackStack) {
            // The back-stack entry is named after the fragment, so it can be popped by that name.
            transaction.addToBackStack(fragment_name);
        }
        AppState.currentFragmentTag = fragment_name;
        transaction.commit();
    }
    /**
     * Does nothing before initViews has bound both background views, or when the bitmap is null.
     */
    @SuppressLint("StaticFieldLeak") public void showBlurredBackground(Bitmap bitmap) {
        if (background01 == null || background02 == null) return;
        if (bitmap == null) return;
        new BlurBitmapTask(this, bitmap).execute();
    }
    @Override public void onAlbumSelected(AlbumMusicMusicStructEnity album) {
        contentFragment.onAlbumSelected(album);
    }
    /**
     * Besides updating the bar, this sets the playing level, restarts the seek bar loop from the
     * player's position, and counts one song start toward the rate dialog while the user has not
     * rated.
     */
    @Override public void onSongStarted(SongsMusicStructEnity song) {
        contentFragment.refreshPlaylists();
        currentSong = song;
        songNameView.setText(currentSong.getNameSong());
        artistNameView.setText(currentSong.getNameArtist());
        if (!isFinishing())
            Glide.with(this).load(currentSong.getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(backgroundImage);
        playPauseButton.setImageLevel(1);
        startProgressUpdates();
        if (!PrefsStore.isRated(this)) {
            PrefsStore.increaseRateCounter(this);
        }
    }
    @Override public void onDetailOpened(DetailItemFragment fragment) {
        detailFragment = fragment;
    }
    /**
     * The first assignment is overwritten at once, so adsRemoved ends up as the query result. The
     * UI is updated only when that result is true. `&` evaluates both flags, which has no side
     * effect here.
     */
    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        if (billingAvailable & billingInitialized) {
            adsRemoved = true;
            adsRemoved = billingProcessor.isPurchased("remove_ads");
            if (adsRemoved) {
                if (contentFragment != null) {
                    contentFragment.setRemoveAdsVisible(true, adsPurchaseEnabled);
                    contentFragment.refreshAds(adsRemoved);
                }
                playingFragment.setAdVisible(adsRemoved);
            }
        }
        Log.d("111111111111", "ProductPurchased");
    }
    @Override
    public void onPlaylistChanged(ArrayList<SongsMusicStructEnity> songs, long playlistId) {
        // The panel collapses, or the screen returns to content, before the songs are added, even
        // when songs is null.
        collapseOrGoBack();
        if (songs != null) {
            Analytics.getInstance(this).sendEvent(this, "Main Screen", "Touch tab: PlaylistEnity", "Created PlaylistEnity");
            // Song ids are copied in list order. For example, songs with ids 5, 9 and 12 become
            // {5, 9, 12}, all added to playlistId in a single call.
            long songIds[] = new long[songs.size()];
            for (int i = 0; i < songs.size(); i++) {
                songIds[i] = songs.get(i).getIdSong();
            }
            PlaylistSongsManager.addSongsToPlaylist(this, songIds, playlistId);
            // A list size is never negative, so the playlists refresh for every non-null list,
            // empty ones included.
            if (songs.size() >= 0) {
                contentFragment.refreshPlaylists();
            }
        }
    }
    @Override
    public void onStateChanged(boolean enable) {
        collapseOrGoBack();
    }
    @Override
    public void onPositionChanged(int position) {
        collapseOrGoBack();
    }
    /**
     * Each call builds a fresh fragment, so any earlier "FRG_AllSONG" and "FRG_DETAIL_ITEM"
     * fragments are removed and content is hidden rather than removed. openSearch passes -1 as the
     * playlist id.
     */
    public void showAllSongs(boolean isSearch, long playlistId) {
        allSongsFragment = new AllSongsFragment(isSearch, playlistId);
        allSongsFragment.setListener(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right_style1);
        Fragment fragBefore = fragmentManager.findFragmentByTag("FRG_AllSONG");
        if (fragBefore != null) {
            transaction.remove(fragBefore);
        }
        Fragment frag_before = fragmentManager.findFragmentByTag("FRG_DETAIL_ITEM");
        if (frag_before != null) {
            transaction.remove(frag_before);
        }
        // A freshly built fragment is never added yet, so this add happens on every call.
        if (!allSongsFragment.isAdded()) {
            transaction.add(R.id.main_view, allSongsFragment, "FRG_AllSONG");
        }
        Fragment contentFrag = fragmentManager.findFragmentByTag("FRG_CONTENT");
        if (contentFrag != null) {
            transaction.hide(contentFrag);
        }
        transaction.show(allSongsFragment);
        transaction.commit();
        AppState.currentFragmentTag = "FRG_AllSONG";
        if (isSearch) {
            Analytics.getInstance(this).sendEvent(this, "Main Screen", "Touch icon search", "Show Search Screen");
        }
    }
    @Override
    public void onBillingInitialized() {
        // Marks billing ready. showRemoveAdsDialog, openTabAfterAd and the purchase callback query
        // billingProcessor only when this flag and billingAvailable are both true.
        billingInitialized = true;
        if (billingAvailable) {
            adsRemoved = billingProcessor.isPurchased("remove_ads");
            if (adsRemoved) {
                if (contentFragment != null) {
                    // Once the purchase is confirmed, the remove-ads entry is told the purchase is
                    // not offered.
                    contentFragment.setRemoveAdsVisible(true, false);
                    contentFragment.refreshAds(adsRemoved);
                }
                if (this.playingFragment != null) {
                    playingFragment.setAdVisible(adsRemoved);
                }
            }
        }
        try {
            // AdController starts only while the activity is between onStart and onStop.
            if (isActivityStarted) {
                AdController.init(this, 91, !adsRemoved, new FooterVisibilityCallback(this));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public void onSongPaused(SongsMusicStructEnity song) {
        playPauseButton.setImageLevel(1);
    }
    @Override
    public void openTabAfterAd() {
        // Calls less than 1000 ms after the last accepted one are dropped. For example, accepted
        // at 5000 ms, a call at 5800 ms is ignored and one at 6200 ms proceeds.
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            try {
                if (billingAvailable && billingInitialized) {
                    adsRemoved = billingProcessor.isPurchased("remove_ads");
                    if (adsRemoved) {
                        // A purchased user skips the ad and goes straight to refreshing the
                        // content.
                        refreshContent();
                        return;
                    }
                }
                AdController.showAd(this, "ads_in_app");
            } catch (Exception ex) {
                // If showing the ad fails, any visible spinner is hidden and the content is
                // refreshed directly.
                if (progressBar != null && progressBar.isShown() && !isFinishing()) {
                    progressBar.setVisibility(View.GONE);
                }
                refreshContent();
                ex.printStackTrace();
                Log.e("load ads error", "AdapterDetaiItem: " + ex.getMessage());
            }
        }
    }
    @Override public void onSongStopped(SongsMusicStructEnity song) {
        playPauseButton.setImageLevel(0);
    }
    @Override public void openCreatePlaylist() {
        Analytics.getInstance(this).sendEvent(this, "Main Screen", "Touch tab: PlaylistEnity", "Click \"Create PlaylistEnity\"");
        CreatePlaylistDialog createPlaylistDialog = new CreatePlaylistDialog(this);
        createPlaylistDialog.setListener(new PlaylistCreateCallback(this, createPlaylistDialog));
        createPlaylistDialog.show();
        // The runnable is posted on a main-thread handler and runs 200 ms after show() has
        // returned, receiving the same dialog.
        new Handler().postDelayed(new ShowKeyboardRunnable(this, createPlaylistDialog), 200);
    }
    @Override
    public void onSongNext(SongsMusicStructEnity song) {
        playPauseButton.setImageLevel(0);
    }
    @Override
    public void openSearch() {
        showAllSongs(true, -1);
    }
    /**
     * Only the bar's text and art change here; the play/pause level and seek bar are left as they
     * were.
     */
    @Override
    public void onSongCompleted(SongsMusicStructEnity song) {
        currentSong = song;
        songNameView.setText(currentSong.getNameSong());
        artistNameView.setText(currentSong.getNameArtist());
        if (!isFinishing())
            Glide.with(this).load(currentSong.getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(backgroundImage);
    }
    /**
     * Same pattern as showAllSongs: the old "Favourite" fragment is removed, a new
     * FavoriteFragment is added over the hidden content, and the tag is recorded.
     */
    @Override
    public void openFavourites() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right_style1);
        Fragment frag_before = fragmentManager.findFragmentByTag("Favourite");
        if (frag_before != null) {
            transaction.remove(frag_before);
        }
        FavoriteFragment favoriteFragment = new FavoriteFragment();
        if (!favoriteFragment.isAdded()) {
            transaction.add(R.id.main_view, favoriteFragment, "Favourite");
        }
        Fragment contentFrag = fragmentManager.findFragmentByTag("FRG_CONTENT");
        if (contentFrag != null) {
            transaction.hide(contentFrag);
        }
        transaction.show(favoriteFragment);
        transaction.commit();
        AppState.currentFragmentTag = "Favourite";
    }
    @Override
    public void onSongPrevious(SongsMusicStructEnity song) {
        currentSong = song;
        songNameView.setText(currentSong.getNameSong());
        artistNameView.setText(currentSong.getNameArtist());
        if (!isFinishing())
            Glide.with(this).load(currentSong.getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(backgroundImage);
    }
    @Override
    public void openRemoveAds() {
        showRemoveAdsDialog();
    }
    /**
     * Returns early for a null song or id, or when songList already holds a song whose id is equal
     * by equals. For example, with ids {3, 7}, song 7 returns. Otherwise the favourites playlist
     * is created and the song goes to PlaylistSelectListener.
     */
    public void addToFavourites(SongsMusicStructEnity song) {
        if (song == null || song.getIdSong() == null) {
            return;
        }
        for (int i = 0; i < songList.size(); i++) {
            if (song.getIdSong().equals(songList.get(i).getIdSong())) {
                return;
            }
        }
        PlaylistSongsManager.createPlaylist(this, getResources().getString(R.string.tab_favorites), new PlaylistSelectListener(this, song));
    }
    @Override
    public void onLoadStart() {
        contentFragment.onFragmentPaused();
    }
    public void addToPlaylist(SongsMusicStructEnity song) {
        if (song == null) {
            return;
        }
        // -1 means no favourite playlist id is stored. The song is then not added, and the current
        // songList is passed to the content fragment unchanged.
        long selectedPlaylistId = PrefsStore.getFavouritePlaylistId(this);
        if (selectedPlaylistId != -1) {
            PlaylistSongsManager.addSongToPlaylist(this, song.getIdSong().longValue(), selectedPlaylistId);
            // The list is reread from storage rather than patched, so songList matches the
            // playlist as stored.
            songList = PlaylistRepository.getSongsForPlaylist(this, selectedPlaylistId);
        }
        contentFragment.onSongsLoaded(songList);
    }
    /**
     * Takes the song out of the stored favourite playlist, the reverse of addToPlaylist.
     */
    public void removeFromFavourites(SongsMusicStructEnity song) {
        long selectedPlaylistId = PrefsStore.getFavouritePlaylistId(this);
        if (song == null || song.getIdSong() == null || selectedPlaylistId == -1) {
            return;
        }
        // Deletes the member rows of that playlist on the external volume whose AUDIO_ID matches
        // the song id, with the id bound as a selection argument.
        getContentResolver().delete(MediaStore.Audio.Playlists.Members.getContentUri("external", selectedPlaylistId),
                MediaStore.Audio.Playlists.Members.AUDIO_ID + "=?", new String[]{String.valueOf(song.getIdSong())});
        songList = PlaylistRepository.getSongsForPlaylist(this, selectedPlaylistId);
        contentFragment.onSongsLoaded(songList);
    }
    @Override public void onLoadEnd() {
        contentFragment.onFragmentStopped();
    }
    /**
     * Exceptions, such as contentFragment not yet being built, are printed and not passed on.
     */
    @Override public void refresh() {
        try {
            contentFragment.onFragmentResumed();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Shows a toast when the device has no equalizer support, and does nothing when the equalizer
     * is already the current screen. The same fragment instance is reused; after onBackPressed
     * removes it, isAdded is false again, so the next call adds it back.
     */
    public void showEqualizer() {
        if (!AudioUtils.isEqualizerAvailable()) {
            Toast.makeText(this, getResources().getString(R.string.equalizer_not_supported), Toast.LENGTH_SHORT).show();
        } else {
            if (!AppState.currentFragmentTag.equals("FRG_EQUALIZER")) {
                equalizerFragment.setStateListener(new FragmentSwitchCallback(this));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right_style1);
                if (!equalizerFragment.isAdded()) {
                    transaction.add(R.id.main_view, equalizerFragment, "FRG_EQUALIZER");
                }
                transaction.show(equalizerFragment);
                transaction.commit();
                AppState.currentFragmentTag = "FRG_EQUALIZER";
            }
        }
    }
    /**
     * With no service or no current song, both max and progress become 0. The stored duration is
     * narrowed to int.
     */
    public void updateSeekBarMax() {
        long duration = 0;
        if (MusicPlayerService.getInstance() != null && MusicPlayerService.getInstance().getCurrentSong() != null) {
            duration = MusicPlayerService.getInstance().getCurrentSong().getDurationSong().longValue();
        }
        seekBar.setMax((int) duration);
        seekBar.setProgress(0);
    }
    public void startProgressUpdates() {
        // Without a running service nothing is read and no update loop is started.
        if (MusicPlayerService.getInstance() != null) {
            int duration = MusicPlayerService.getInstance().mediaPlayer.getDuration();
            int currentPosition = MusicPlayerService.getInstance().mediaPlayer.getCurrentPosition();
            seekBar.setMax(duration);
            seekBar.setProgress(currentPosition);
            // Each call drops any earlier post and posts progressUpdater once, 1000 ms ahead, so one
            // update loop runs; onDestroy removes it. Here
            // the bar uses the player's own position and duration, unlike updateSeekBarMax, which
            // reads the song's stored duration.
            handler.removeCallbacks(progressUpdater);
            handler.postDelayed(progressUpdater, 1000);
        }
    }
    /**
     * Each call does one step. An expanded panel is collapsed and the method returns. Otherwise,
     * if another screen is current, content is restored. For example, with the panel EXPANDED on
     * the search screen, the first back only collapses the panel and a second back returns to
     * content.
     */
    public void collapseOrGoBack() {
        try {
            if (slidingLayout.getPanelState() == null) return;
            //If frment_playing is expanded --> collapse
            if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                return;
            }
            if (allSongsFragment != null && allSongsFragment.isAdded() && allSongsFragment.isVisible() &&
                    allSongsFragment.isSearchMode()) {
                Analytics.getInstance(this).sendEvent(this, "Main Screen", "Touch icon search", "Click button back");
            }
            if (!AppState.currentFragmentTag.equals("FRG_CONTENT")) {
                // The current tag is passed as fragment_before, so the screen being left is
                // removed and content is shown with a back-stack entry.
                replaceFragment(this, R.id.main_content, this.contentFragment, "FRG_CONTENT", AppState.currentFragmentTag, true);
                slidingLayout.setVisibility(View.VISIBLE);
                // Ads are loaded ahead of time whenever the screen returns to content.
                AdController.loadAd(this, "ads_in_app");
            }
            if (this.detailFragment != null) {
                Analytics.getInstance(this).sendEvent(this, "Detail item Screen", "Click button back", "");
                this.detailFragment = null;
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing library consumes the results of its own purchase flow; any other result goes
        // to the default handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public void onBackPressed() {
        // The equalizer is removed, and the tag returns to the detail screen when detailFragment
        // is set, otherwise to the content screen.
        if (AppState.currentFragmentTag.equals("FRG_EQUALIZER")) {
            Analytics.getInstance(this).sendEvent(this, "Equalizer Screen", "Click button back", "");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.in_from_right_style1, R.anim.out_to_left);
            Fragment fragBefore = fragmentManager.findFragmentByTag("FRG_EQUALIZER");
            if (fragBefore != null) {
                transaction.remove(fragBefore);
            }
            AppState.currentFragmentTag = this.detailFragment == null ? "FRG_CONTENT" : "FRG_DETAIL_ITEM";
            transaction.commit();
            // Leaving the equalizer counts toward the rate dialog, like a song start or leaving
            // the app.
            if (!PrefsStore.isRated(this)) {
                PrefsStore.increaseRateCounter(this);
            }
        } else {
            // For the other screens: an expanded panel first closes an open playlist overlay,
            // otherwise it collapses. A collapsed panel over visible content finishes the
            // activity; anywhere else, collapseOrGoBack returns toward content.
            try {
                if (slidingLayout==null) return;
                if (slidingLayout.getPanelState() == null) return;
                //If frment_playing is expanded --> collapse
                if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    if (PlaylistPlayingView.getInstance() != null && PlaylistPlayingView.getInstance().isShowing()) {
                        playingFragment.hidePlaylist();
                        Analytics.getInstance(this).sendEvent(this, "Playing Screen", "Touch button PlaylistTrack", "Click back button");
                    } else {
                        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                } else {
                    if (contentFragment.isVisible()) {
                        if (!PrefsStore.isRated(this)) {
                            PrefsStore.increaseRateCounter(this);
                        }
                        finish();
                    } else
                        collapseOrGoBack();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Clicks rejected by ClickThrottle are dropped before any branch runs.
        if (!ClickThrottle.isClickAllowed())
            return;
        switch (v.getId()) {
            case R.id.iv_activity_main__play_pause_song:
                Analytics.getInstance(this).sendEvent(this, "Main Screen", "Touch slideingUp", "Click button play/pause");
                // A service with a non-empty queue toggles playback, but only once it reports
                // ready. With no queue, currentSong goes to onSongFavorited, or the tracks are
                // refreshed when there is none.
                if (MusicPlayerService.getInstance() != null && MusicPlayerService.getInstance().getSongs() != null && MusicPlayerService.getInstance().getSongs().size() > 0) {
                    if (MusicPlayerService.getInstance().isReady()) {
                        MusicPlayerService.getInstance().togglePlayPause();
                    }
                } else {
                    if (currentSong != null) {
                        contentFragment.onSongFavorited(this.currentSong);
                    } else {
                        contentFragment.refreshTracks();
                    }
                }
                break;
            case R.id.iv_activity_main__back_song:
                Analytics.getInstance(this).sendEvent(this, "Main Screen", "Touch slideingUp", "Click button previous");
                if (MusicPlayerService.getInstance() != null) {
                    MusicPlayerService.getInstance().playPrevious();
                }
                break;
            case R.id.iv_activity_main__next_song:
                Analytics.getInstance(this).sendEvent(this, "Main Screen", "Touch slideingUp", "Click button next");
                if (MusicPlayerService.getInstance() != null) {
                    MusicPlayerService.getInstance().playNext();
                }
                break;
            case R.id.lnl_activity_main__bottom:
                // Tapping the mini bar expands the panel to the full playing screen.
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                Analytics.getInstance(this).sendEvent(this, "Main Screen", "Touch slideingUp", "Click to show Playing screen");
                break;
        }
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Khởi tạo chế độ Fullscreen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // These flags let the layout draw under the status bar, which the LOLLIPOP branch then
            // makes transparent.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Khởi tạo setContentView
        setContentView(R.layout.layout_main_activity);
        // Kiếm tra quyền đọc/ghi bộ nhớ ngoài
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestStoragePermission();
        else { // điện thoại ở android dưới SDK_INT 23 không cần kiểm tra quyền
            permissionGranted = true;
            AppState.isMainScreenActive = true;
            songList = new ArrayList<>();
            long selectedPlaylistId = PrefsStore.getFavouritePlaylistId(this);
            if (selectedPlaylistId != -1) {
                songList = PlaylistRepository.getSongsForPlaylist(this, selectedPlaylistId);
            }
            setupFragments();
        }
        // On newer SDKs setupFragments waits for the permission result, so the remote config,
        // billing and ad setup below can finish first. That is why applyRemoteConfig and the
        // billing callbacks check contentFragment for null.
        instance = this;
        numberShowNoAds = PrefsStore.getNumberShowNoAds(this);
        setupRemoteConfig();
        setupBilling();
        setupAds();
    }
    @Override protected void onDestroy() {
        Analytics.getInstance(this).reset();
        // Stops the seek bar loop and drops the listener added in setupFragments before the
        // activity's references are cleared.
        handler.removeCallbacks(progressUpdater);
        SongEventDispatcher.clearListeners();
        AppState.isMainScreenActive = false;
        if (PlaylistPlayingView.getInstance() != null) {
            PlaylistPlayingView.getInstance().release();
        }
        // Cleared before billing is released, so getInstance stops returning this activity before
        // teardown finishes.
        instance = null;
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
        // AdController is reset after the superclass teardown has run.
        AdController.reset();
    }
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                     @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int deniedCount = 0;
        int grantedCount = 0;
        for (int i = 0; i < permissions.length; i++) {
            // A permission for which a rationale would be shown is counted in neither tally. That
            // keeps grantedCount below permissions.length and leads to a new request, unless another
            // one was refused with no rationale: the system would refuse that one again at once.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                if (ActivityCompat.checkSelfPermission(this, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++;
                } else {
                    deniedCount++;
                }
            }
        }
        // Setup runs only when every requested permission counts as granted. deniedCount counts
        // refusals with no rationale. For two permissions that are both granted, grantedCount is 2
        // and deniedCount is 0. An empty permissions array also passes, since 0 == 0.
        if (deniedCount == 0 && grantedCount == permissions.length) {
            // Đã DONE, cho xem bài hát
            permissionGranted = true;
            AppState.isMainScreenActive = true;
            // Performs the same storage-gated setup as onCreate's pre-M branch, but only after
            // every requested permission counted as granted.
            songList = new ArrayList<>();
            long selectedPlaylistId = PrefsStore.getFavouritePlaylistId(this);
            if (selectedPlaylistId != -1) {
                songList = PlaylistRepository.getSongsForPlaylist(this, selectedPlaylistId);
            }
            setupFragments();
        } else if (deniedCount == 0) {
            permissionGranted = false;
            requestStoragePermission();
        }
    }
    /**
     * The flag is set when the activity was stopped for more than 15000 ms. For example, stopped
     * at 100000 ms and resumed at 120000 ms gives 20000 and sets it; resumed at 110000 ms gives
     * 10000 and does not.
     */
    @Override protected void onResume() {
        if (pausedTime > 0) {
            if ((System.currentTimeMillis() - pausedTime) > 15 * 1000) {
                PrefsStore.setNeedShowAds(this, true);
            }
        }
        super.onResume();
    }
    @Override protected void onStart() {
        super.onStart();
        // Static, so AdController setup in onBillingInitialized sees whether any MainActivity is
        // started.
        isActivityStarted = true;
    }
    @Override protected void onStop() {
        super.onStop();
        isActivityStarted = false;
        // Recorded on every stop so that onResume can measure how long the app was away.
        pausedTime = System.currentTimeMillis();
    }
    /**
     * Opens the store app's listing for this package. If no activity handles that scheme, it opens
     * the store's web page instead, and if that also fails it shows a toast.
     */
    public void openStoreListing() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception ex) {
                Toast.makeText(this, getResources().getString(R.string.app_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }
    public Bitmap getAlbumBitmap() {
        return blurBitmap;
    }
    /**
     * Returns the field itself, so callers share the list until addToPlaylist or
     * removeFromFavourites replace it.
     */
    public ArrayList<SongsMusicStructEnity> getSongList() {
        return songList;
    }
    public void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 1. The answer arrives in onRequestPermissionsResult, which calls this
            // again when its check fails on a permission that still shows a rationale.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        }  else {
            // Before M, storage access needs no runtime request, so the same setup as onCreate's
            // pre-M branch runs at once.
            permissionGranted = true;
            AppState.isMainScreenActive = true;
            songList = new ArrayList<>();
            long selectedPlaylistId = PrefsStore.getFavouritePlaylistId(this);
            if (selectedPlaylistId != -1) {
                songList = PlaylistRepository.getSongsForPlaylist(this, selectedPlaylistId);
            }
            setupFragments();
        }
    }
}
