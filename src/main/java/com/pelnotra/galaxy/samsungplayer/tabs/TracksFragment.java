/*
 * Shows all songs in a list with a letter side bar and an optional native-ad header, and drives
 * the music service from it. onViewCreated sets up the views, creates the adapter, starts
 * MediaLoader and attaches TracksActionHandler; TracksLoadCallback later fills songs and attaches
 * the adapter to the recycler. Playback started here goes through playSongs, which uses the
 * running service, or starts it and hands the list over after a delay. Service events keep the
 * per-song selected flags and selectedIndex in step with what plays.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cc.solart.wave.WaveSideBarView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase.MediaCacheFlag;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.SongsAdapter;
import com.pelnotra.galaxy.samsungplayer.data.MediaLoader;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.AlbumListener;
import com.pelnotra.galaxy.samsungplayer.listeners.Refreshable;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventListener;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.util.AesDecrypter;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;

import java.util.ArrayList;

public class TracksFragment extends Fragment
        implements SongEventListener {


    //For UI purposes

    private View rootView;

    private AlbumListener hostListener;

    /**
     * The adapter is set on it only when songs finish loading.
     */
    RecyclerView tracksRecycler;

    /**
     * Null until onViewCreated runs initAdapterAndLoad, which is why callers check it.
     */
    public SongsAdapter tracksAdapter;

    /**
     * Null until TracksLoadCallback delivers the loaded list.
     */
    ArrayList<SongsMusicStructEnity> songs;


    private WaveSideBarView sideBar;

    /**
     * Handed to the adapter as the header when songs load.
     */
    View bannerView;


    /**
     * Set from getActivity() in onCreate; used for ads and preferences.
     */
    Context context;


    /**
     * Index into songs of the row marked selected, or -1 for none; onSongNext resets it.
     */
    int selectedIndex = -1;

    //For facebook native ads
    private String nativeAdPlacementId = "";

    /**
     * Must run after initAdapterAndLoad, which creates tracksAdapter.
     */
    private void setupAdapterListener() {
        tracksAdapter.setListener(new TracksActionHandler(this));
    }

    private void initAdapterAndLoad() {
        tracksAdapter = new SongsAdapter(getActivity());
        // The adapter exists before loading starts, since TracksLoadCallback uses it.
        MediaLoader.loadAllSongs(getActivity(), new TracksLoadCallback(this));
    }

    // Loads the native ad when the flag is false, otherwise clears the header
    private void showAd(boolean isNet) {
        if (!isNet) {
            final NativeAd nativeAd = new NativeAd(context, nativeAdPlacementId);
            nativeAd.setAdListener(new AdLoadListener(this,nativeAd));
            try {
                // A failing ad request is only printed.
                nativeAd.loadAd(MediaCacheFlag.NONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tracksAdapter.setBannerView(null);
        }
    }


    /**
     * Must run before songs load, since TracksLoadCallback sets the adapter on tracksRecycler.
     */
    private void setupViews() {
        tracksRecycler = rootView.findViewById(R.id.rcv_fragment_songs__songs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        tracksRecycler.setLayoutManager(layoutManager);
        sideBar = rootView.findViewById(R.id.quick_side_bar);
        sideBar.setOnTouchLetterChangeListener(new LetterSelectListener(this));
    }


    /**
     * Plays songs in their current order from index 0 after flagging the first song; selectedIndex
     * is left unchanged.
     */
    public void playShuffled() {
        if (songs != null && songs.size() > 0) {
            songs.get(0).setSelected(true);
            playSongs(songs, 0);
        } else {
            Toast.makeText(getActivity(), getContext().getResources().getString(R.string.no_song_inlist), Toast.LENGTH_SHORT).show();
        }
    }


    @SuppressLint("StaticFieldLeak")
    @Override
    public void onSongStarted(SongsMusicStructEnity music) {
        new SelectCurrentSongTaskOne(this).execute();
    }

    //To play songs
    public void playSongs(ArrayList<SongsMusicStructEnity> songs, int songPosition) {

        // A running service takes the list and position at once. Otherwise the service is started
        // with TAB_SONG and the position, and a PlaylistRunnable is posted 200 ms later with the
        // same list and position.
        if (MusicPlayerService.getInstance() != null) {
            MusicPlayerService.getInstance().setPlaylist(songs, songPosition);
        } else {
            try {
                Intent musicPlayerService = new Intent(getContext(), MusicPlayerService.class);
                musicPlayerService.putExtra("TAB", "TAB_SONG");
                musicPlayerService.putExtra("SONG_POSITION", songPosition);
                getContext().startService(musicPlayerService);
                new Handler().postDelayed(new PlaylistRunnable(this,songs,songPosition), 200);
            } catch (Exception e) {
                // Start failures are only printed.
                e.printStackTrace();
            }
        }
    }


    /**
     * Load Native Ad
     */
    public void loadNativeAd(boolean isShow) {
        // showAd gets true only when the network is up and isShow is true; any other combination,
        // e.g. offline with isShow true, passes false.
        boolean isNetwork = AudioUtils.isNetworkConnected(context);
        if (isNetwork && isShow) {
            showAd(true);
        } else {
            showAd(false);
        }
    }


    @Override
    public void onSongPaused(SongsMusicStructEnity music) {
        if (tracksAdapter != null) {
            tracksAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Same as loadNativeAd, but any exception is printed instead of thrown.
     */
    public void loadAdsIfNeeded(boolean isShow) {
        try {
            loadNativeAd(isShow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSongStopped(SongsMusicStructEnity music) {
        if (tracksAdapter != null) {
            tracksAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the selection: selectedIndex becomes -1 and the first song whose id matches loses its
     * flag, with a redraw only when a match is found.
     */
    @Override
    public void onSongNext(SongsMusicStructEnity music) {
        selectedIndex = -1;
        if (songs != null) {
            for (int i = 0; i < songs.size(); i++) {
                if (songs.get(i).getIdSong().equals(music.getIdSong())) {
                    songs.get(i).setSelected(false);
                    if (tracksAdapter != null) {
                        tracksAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onSongCompleted(SongsMusicStructEnity music) {
        new SelectCurrentSongTaskTwo(this).execute();
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onSongPrevious(SongsMusicStructEnity music) {
        new SelectCurrentSongTaskThree(this).execute();
    }

    /**
     * Flags and plays the first song whose id matches; with no match nothing happens, and a null
     * or empty list shows a toast.
     */
    public void selectSong(SongsMusicStructEnity music) {
        if (songs != null && songs.size() > 0) {
            for (int i = 0; i < songs.size(); i++) {
                if (songs.get(i).getIdSong().equals(music.getIdSong())) {
                    songs.get(i).setSelected(true);
                    playSongs(songs, i);
                    return;
                }
            }
        } else {
            Toast.makeText(getActivity(), getContext().getResources().getString(R.string.no_song_inlist), Toast.LENGTH_SHORT).show();
        }
    }


    //Overriding Methods here


    @Override
    public void onAttach(Context context) {
        // The host must implement AlbumListener and Refreshable, or these casts throw
        // ClassCastException.
        super.onAttach(context);
        hostListener = (AlbumListener) context;
        ((Refreshable) context).refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup bottomSheet, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_tab_tracks_fragment, bottomSheet, false);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: views first because the load callback uses tracksRecycler, then the
        // adapter and load, then the listener, which needs the adapter.
        super.onViewCreated(view, savedInstanceState);
        nativeAdPlacementId = AesDecrypter.decrypt("", "");
        setupViews();
        initAdapterAndLoad();
        setupAdapterListener();
    }


}
