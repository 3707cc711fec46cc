/*
 * Hosts the main tabbed screen: a five-page ViewPager with a row of radio buttons kept in step
 * with it, a header with search, remove-ads and settings icons, and a bottom banner. onAttach
 * picks up the host callbacks and subscribes to song events. onCreateView runs initViews, which
 * calls setupTabs to create the tab fragments and point their listeners back here. Playback events
 * go to the tracks tab, while clicks and tab picks go up to the host. refreshAds drives the
 * banner: it loads a Facebook banner whose listener swaps in an AdMob one on error.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.MainPagerAdapter;
import com.pelnotra.galaxy.samsungplayer.enity.AlbumMusicMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.Refreshable;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventDispatcher;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventListener;
import com.pelnotra.galaxy.samsungplayer.ui.MainActivity;
import com.pelnotra.galaxy.samsungplayer.util.AesDecrypter;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;
import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewEditTextLightItalic;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class MainFragment extends Fragment implements View.OnClickListener, AlbumTabListener, DetailPageListener, FolderNavigator, PlaylistClickListener, PlaylistChangeListener, SongEventListener {

    /**
     * Public, and set in initViews; DelayedTabSelector and both page-change listeners reach into
     * it. Page indices come from the order used in setupTabs.
     */
    public ViewPager viewPager;
    private View rootView;
    private TracksFragment tracksFragment;
    private AlbumTabFragment albumFragment;
    private ArtistTabFragment artistFragment;
    private FolderFragment folderFragment;
    private PlaylistsFragment playlistFragment;
    /**
     * Supplied from outside through setMainListener; every use is null-checked, so the header
     * icons do nothing until it is set.
     */
    private PlayerControls mainListener;
    /**
     * Package-private fields shared with FacebookBannerListener, which empties this container and
     * fills adMobView when the Facebook banner fails.
     */
    LinearLayout adContainer;
    AdView facebookAdView;
    com.google.android.gms.ads.AdView adMobView;
    private ImageView removeAdsImage;
    /**
     * Filled in onCreateView before initViews runs, so it is in place before any banner can be
     * built.
     */
    private String facebookPlacementId = "";
    RadioButton playlistRadio;
    RadioButton tracksRadio;
    RadioButton albumRadio;
    RadioButton artistsRadio;
    RadioButton folderRadio;
    /**
     * Set in onAttach only when the host implements MusicCallback; otherwise it stays null, and
     * each use checks for that.
     */
    private MusicCallback hostListener;
    /**
     * Holds the tag from the last onTabSelected; an empty string means no tab has been picked, and
     * refreshCurrentTab then does nothing.
     */
    private String currentTab = "";

    public MainFragment() {
    }

    @SuppressLint("ValidFragment")
    public MainFragment(ArrayList<SongsMusicStructEnity> songList) {

    }

    // AdMob fallback, used when the Facebook banner fails to load
    void loadAdMobBanner(LinearLayout container) {
        // Errors at either level are only printed, so a banner failure never takes down the
        // screen.
        try {
            // A null container skips attaching the view, but the request is still built and
            // loaded.
            if (container != null) {
                container.addView(adMobView);
            }
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("").build();
            // The listener is set before loadAd so the first load result reaches it.
            adMobView.setAdListener(new AdBannerListener(this, container));
            try {
                adMobView.loadAd(adRequest);
            } catch (Exception e) {

                e.printStackTrace();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Only refreshAds calls this. With isUseFB false it creates, attaches and loads a Facebook
     * banner; with true it clears and hides the container.
     */
    private void showFacebookBanner(boolean isUseFB) {
        if (!isUseFB) {
            adContainer.setVisibility(View.VISIBLE);
            facebookAdView = new AdView(getContext(), facebookPlacementId, AdSize.BANNER_HEIGHT_50);
            adContainer.addView(facebookAdView);


            // Set before loadAd so a load error reaches FacebookBannerListener, which falls back
            // to AdMob.
            facebookAdView.setAdListener(new FacebookBannerListener(this));

            try {
                facebookAdView.loadAd();
            } catch (Exception e) {

                e.printStackTrace();
            }


        } else {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Needs rootView to be inflated already; onCreateView calls it straight after inflating.
     */
    public void initViews() {
        ViewEditTextLightItalic searchView = rootView.findViewById(R.id.img_frg_main__img_search);
        removeAdsImage = (ImageView) rootView.findViewById(R.id.img_frg_main__img_remove_ads);
        ImageView settingImg = rootView.findViewById(R.id.img_frg_main__setting);
        searchView.setOnClickListener(this);
        // These calls make the search field act as a button: a tap reaches onClick and opens
        // search instead of raising the keyboard.
        searchView.clearFocus();
        searchView.setFocusableInTouchMode(false);
        searchView.setFocusable(false);
        searchView.setOnTouchListener(null);

        removeAdsImage.setOnClickListener(this);
        settingImg.setOnClickListener(this);
        viewPager = rootView.findViewById(R.id.viewpage);
        // Must come after viewPager is assigned, because setupTabs sets its adapter and listener.
        setupTabs();
        // Runs in addition to the immediate setCurrentItem(1) below; 100 ms later it animates to
        // page 1 again if the fragment is still added.
        new Handler().postDelayed(new DelayedTabSelector(this), 100);
        adContainer = rootView.findViewById(R.id.banner_activity_main__container);

        // Added after setupTabs, so this analytics listener and the radio-sync listener are both
        // notified of page changes.
        viewPager.addOnPageChangeListener(new TabAnalyticsListener(this));
        playlistRadio = rootView.findViewById(R.id.rdbPlaylist);
        tracksRadio = rootView.findViewById(R.id.rdbTracks);
        albumRadio = rootView.findViewById(R.id.rdbAlbum);
        artistsRadio = rootView.findViewById(R.id.rdbArtists);
        folderRadio = rootView.findViewById(R.id.rdbFolder);

        // The screen opens on Tracks, so its radio is checked and page 1 is shown together.
        tracksRadio.setChecked(true);
        viewPager.setCurrentItem(1);
        albumRadio.setText("Album");

        playlistRadio.setOnClickListener(this);
        tracksRadio.setOnClickListener(this);
        albumRadio.setOnClickListener(this);
        artistsRadio.setOnClickListener(this);
        folderRadio.setOnClickListener(this);

        // createFromAsset throws if the font asset cannot be found, and getActivity must be
        // non-null, so this only works while the fragment is attached.
        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Bold.ttf");
        playlistRadio.setTypeface(type);
        tracksRadio.setTypeface(type);
        albumRadio.setTypeface(type);
        folderRadio.setTypeface(type);
        artistsRadio.setTypeface(type);

    }

    public void onAlbumSelected(AlbumMusicMusicStructEnity album) {
    }

    /**
     * This and the other song callbacks forward to tracksFragment, which only exists once
     * setupTabs has run during onCreateView.
     */
    @Override
    public void onSongStarted(SongsMusicStructEnity song) {
        tracksFragment.onSongStarted(song);
    }

    public void setMainListener(PlayerControls listener) {
        this.mainListener = listener;
    }

    @Override
    public void onDetailOpened(DetailItemFragment fragment) {
        if (hostListener != null) {
            hostListener.onDetailOpened(fragment);
        }
    }

    /**
     * Stores the tag for refreshCurrentTab, then asks the host to proceed; the detail page itself
     * is opened only when refreshCurrentTab is called.
     */
    @Override
    public void onTabSelected(String tabTag) {
        this.currentTab = tabTag;
        if (hostListener != null)
            hostListener.openTabAfterAd();
    }

    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs) {
        if (playlistFragment != null)
            playlistFragment.loadPlaylists();
    }

    /**
     * Always hides the container first. Then, with a network and a live MainActivity: false loads
     * a Facebook banner, and true leaves it hidden. Offline, it stays hidden. If
     * showFacebookBanner throws, the false path is tried once more.
     */
    public void refreshAds(boolean isUseFB) {
        tracksFragment.loadAdsIfNeeded(isUseFB);
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
        if (AudioUtils.isNetworkConnected(getContext())) {
            if (MainActivity.getInstance() != null) {
                try {
                    if (isUseFB) {
                        showFacebookBanner(true);
                    } else {
                        showFacebookBanner(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showFacebookBanner(false);
                }
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The icon shows only for isRemove false and isSmallBanner true. For example, (false, true)
     * shows it and (true, true) hides it. Before initViews the image is null and nothing changes.
     */
    public void setRemoveAdsVisible(boolean isRemove, boolean isSmallBanner) {
        if (removeAdsImage != null) {
            if (!isRemove && isSmallBanner) {
                removeAdsImage.setVisibility(View.VISIBLE);
            } else {
                removeAdsImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The order of addFragment sets the page indices: playlists 0, tracks 1, album 2, artists 3,
     * folder 4. onClick and TabRadioSyncListener both rely on this order.
     */
    public void setupTabs() {
        playlistFragment = new PlaylistsFragment();
        tracksFragment = new TracksFragment();
        albumFragment = new AlbumTabFragment();
        artistFragment = new ArtistTabFragment();
        folderFragment = new FolderFragment();
        MainPagerAdapter adapter = new MainPagerAdapter(getActivity().getSupportFragmentManager());
        adapter.addFragment(playlistFragment, "PlaylistEnity");
        adapter.addFragment(tracksFragment, "Tracks");
        adapter.addFragment(albumFragment, "Album");
        adapter.addFragment(artistFragment, "Artists");
        adapter.addFragment(folderFragment, "Folder");
        viewPager.setAdapter(adapter);
        // A limit of 5 covers every one of the five pages, so no tab's view is torn down while
        // swiping between them.
        viewPager.setOffscreenPageLimit(5);

        // Each tab reports back to this fragment, which relays to the host through hostListener or
        // mainListener.
        albumFragment.setTabListener(this);
        playlistFragment.setClickListener(this);
        folderFragment.setNavigator(this);
        artistFragment.setTabListener(this);
        viewPager.setOnPageChangeListener(new TabRadioSyncListener(this));
        playlistFragment.setChangeListener(this);
    }

    @Override
    public void onSongPaused(SongsMusicStructEnity song) {
        tracksFragment.onSongPaused(song);
    }

    public void onFragmentPaused() {
    }

    @Override
    public void onSongStopped(SongsMusicStructEnity song) {
        tracksFragment.onSongStopped(song);
    }

    public void onFragmentResumed() {
    }

    @Override
    public void onSongNext(SongsMusicStructEnity song) {
        tracksFragment.onSongNext(song);
    }

    public void onFragmentStopped() {
    }

    @Override
    public void onSongCompleted(SongsMusicStructEnity song) {
        tracksFragment.onSongCompleted(song);
    }

    @Override
    public void onCreatePlaylistClick() {
        if (mainListener != null)
            mainListener.openCreatePlaylist();
    }

    @Override
    public void onSongPrevious(SongsMusicStructEnity song) {
        tracksFragment.onSongPrevious(song);
    }

    public void refreshPlaylists() {
        playlistFragment.loadPlaylists();
    }

    public void onSongFavorited(SongsMusicStructEnity song) {
        tracksFragment.selectSong(song);
    }

    public void refreshTracks() {
        tracksFragment.playShuffled();
    }

    public void reloadPlaylists() {
        if (playlistFragment != null)
            playlistFragment.refreshAdapter();
    }

    /**
     * Matches the tag from onTabSelected; "Tracks" and unknown tags have no branch and open
     * nothing.
     */
    public void refreshCurrentTab() {
        if (currentTab.equals(""))
            return;
        if (currentTab.equals("Album")) {
            albumFragment.openAlbumDetail();
        } else if (currentTab.equals("Artists")) {
            artistFragment.openArtistDetail();
        } else if (currentTab.equals("Folder")) {
            folderFragment.openFolderDetail();
        } else if (currentTab.equals("PlaylistEnity")) {
            playlistFragment.openPlaylistDetail();
        }
    }

    /**
     * A failed MusicCallback cast is caught and leaves hostListener null. The Refreshable cast is
     * not caught, so the host must implement Refreshable or attaching throws.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            hostListener = (MusicCallback) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((Refreshable) activity).refresh();
        // Subscribes on attach; onDestroy and onDetach both unsubscribe.
        SongEventDispatcher.addListener(this);
    }

    @Override
    public void onClick(View v) {

        // Clicks the throttle rejects are dropped entirely, including radio taps.
        if (ClickThrottle.shouldAllowClick()) {
            switch (v.getId()) {
                case R.id.img_frg_main__img_search:
                    if (mainListener != null) {
                        mainListener.openSearch();
                    }
                    break;
                case R.id.img_frg_main__img_remove_ads:
                    if (mainListener != null) {
                        mainListener.openRemoveAds();
                    }
                    break;

                case R.id.img_frg_main__setting:
                    if (mainListener != null) {
                        mainListener.openFavourites();
                    }
                    break;
                // Each radio checks itself and shows its page, using the indices fixed in
                // setupTabs.
                case R.id.rdbTracks:
                    tracksRadio.setChecked(true);
                    viewPager.setCurrentItem(1);
                    break;
                case R.id.rdbPlaylist:
                    playlistRadio.setChecked(true);
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.rdbAlbum:
                    albumRadio.setChecked(true);
                    viewPager.setCurrentItem(2);
                    break;
                case R.id.rdbArtists:
                    artistsRadio.setChecked(true);
                    viewPager.setCurrentItem(3);
                    break;
                case R.id.rdbFolder:
                    folderRadio.setChecked(true);
                    viewPager.setCurrentItem(4);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_main_content_fragment, container, false);
        // Must run before initViews, since the banner code reads facebookPlacementId.
        facebookPlacementId = AesDecrypter.decrypt("", "");

        Log.d("banner", "facebook_banner: " + facebookPlacementId);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Null if no Facebook banner was made, or if FacebookBannerListener cleared it after an
        // error.
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
        super.onDestroy();
        SongEventDispatcher.removeListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        SongEventDispatcher.removeListener(this);
    }
}
