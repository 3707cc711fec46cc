/*
 * Shows the songs of the favorite playlist in a list with a letter side bar and a play-all button,
 * and passes them to the player service when tapped. onCreateView inflates the layout, binds the
 * views in initViews, then fills the list in loadFavorites, which relies on those views. The
 * helper listeners read the package-private favoriteSongs, adapter and favoriteList fields that
 * loadFavorites sets. The fragment registers with SongEventDispatcher in onAttach and unregisters
 * in onDestroy, and every playback event just redraws the list.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solart.wave.WaveSideBarView;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.SongAdapter;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistRepository;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.Refreshable;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventDispatcher;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventListener;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.util.PrefsStore;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoRegular;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewsTextViewLatoBold;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment  implements SongEventListener{




    RecyclerView favoriteList;
    private ViewTextViewLatoRegular noFavoriteText, playAllText;
    private ViewsTextViewLatoBold favoriteTitle;
    private WaveSideBarView sideBar;
    /**
     * Replaced on each loadFavorites call. The click listeners read it at tap time, so they play
     * the same list the adapter was built with.
     */
    ArrayList<SongsMusicStructEnity> favoriteSongs;
    private View rootView;
 
    SongAdapter adapter;
    private void initViews() {
        favoriteList=rootView.findViewById(R.id.rcv_fragment_favorote__list_favorite);
        noFavoriteText=rootView.findViewById(R.id.tv_fragment_favorote__no_favorite);
        playAllText=rootView.findViewById(R.id.tv_fragment_favorote__play_all);
        favoriteTitle=rootView.findViewById(R.id.tv_fragment_favorote__favorite);
        sideBar=rootView.findViewById(R.id.wsb_fragment_favorote__quick_side_bar);
        // Starts in the non-empty state; loadFavorites then switches these four views to match
        // what it finds.
        noFavoriteText.setVisibility(View.GONE);
        playAllText.setVisibility(View.VISIBLE);

        favoriteTitle.setVisibility(View.VISIBLE);
        sideBar.setVisibility(View.VISIBLE);
    }

    private void loadFavorites() {
        favoriteSongs = new ArrayList<>();
        // A stored id of -1 skips the repository query and leaves the list empty.
        long playlistId = PrefsStore.getFavoritePlaylistId(getContext());
        if (playlistId != -1) {
            favoriteSongs = PlaylistRepository.getSongsForPlaylist(getContext(), playlistId);
        }
        // With no songs, only the no-favorite text stays visible. Because play-all, the title and
        // the side bar are hidden, the play-all button cannot be tapped on an empty list.
        if (favoriteSongs.size() == 0) {
            noFavoriteText.setVisibility(View.VISIBLE);
            playAllText.setVisibility(View.GONE);

            favoriteTitle.setVisibility(View.GONE);
            sideBar.setVisibility(View.GONE);
        } else {
            noFavoriteText.setVisibility(View.GONE);
            playAllText.setVisibility(View.VISIBLE);
            favoriteTitle.setVisibility(View.VISIBLE);
            sideBar.setVisibility(View.VISIBLE);
        }

        // adapter is assigned before the listeners below are attached, because
        // FavoriteLetterListener and the song-event handlers dereference it.
        adapter = new SongAdapter(getContext(), true, true, favoriteSongs);
LinearLayoutManager liner=new LinearLayoutManager(getContext());
        favoriteList.setLayoutManager(liner);
        favoriteList.setAdapter(adapter);
        sideBar.setOnTouchLetterChangeListener(new FavoriteLetterListener(this));

        adapter.setOnItemClickListener(new FavoriteItemClickListener(this));

        playAllText.setOnClickListener(new PlayAllClickListener(this));
    }







    /**
     * The listener is registered in onAttach, but the adapter is created only in onCreateView. The
     * null check covers events that arrive between those two calls.
     */
    @Override
    public void onSongStarted(SongsMusicStructEnity song) {
    if(adapter!=null)
    {
        adapter.notifyDataSetChanged();
    }
    }

    /**
     * Plays songs starting at index pos. If an instance exists, the playlist is set at once;
     * otherwise the service is started and DelayedFavoritePlay sets it 200 ms later. For example,
     * tapping the third row passes pos 2, and play-all passes 0.
     */
    public void playSongs(ArrayList<SongsMusicStructEnity>  songs, int pos) {
		if(MusicPlayerService.getInstance()!=null) {
            Analytics.getInstance(getContext()).sendEvent(getContext(), "Main Screen", "Touch tab: Favorite", "Click item in tab Favorite");
			MusicPlayerService.getInstance().setPlaylist( songs, pos);
		}
		else {

		try {
			Intent intent = new Intent(getContext(), MusicPlayerService.class);
            // Unlike the artist and folder paths, this intent carries no extras.
            getContext().startService(intent);
			new Handler().postDelayed(new DelayedFavoritePlay(this, songs, pos), 200);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		}
	}

    @Override
    public void onSongPaused(SongsMusicStructEnity song) {      if(adapter!=null)
    {
        adapter.notifyDataSetChanged();
    }
    }

    @Override
    public void onSongStopped(SongsMusicStructEnity song) {      if(adapter!=null)
    {
        adapter.notifyDataSetChanged();
    }
    }

    @Override
    public void onSongNext(SongsMusicStructEnity song) {      if(adapter!=null)
    {
        adapter.notifyDataSetChanged();
    }
    }

    @Override
    public void onSongCompleted(SongsMusicStructEnity song) {      if(adapter!=null)
    {
        adapter.notifyDataSetChanged();
    }
    }

    @Override
    public void onSongPrevious(SongsMusicStructEnity song) {      if(adapter!=null)
    {
        adapter.notifyDataSetChanged();
    }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Refreshable, or this cast throws ClassCastException
        // while attaching.
        Refreshable activityCallback = (Refreshable) context;
        activityCallback.refresh();
        // Registration lasts from onAttach to onDestroy, which is longer than the view exists, so
        // every event handler checks adapter for null.
        SongEventDispatcher.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SongEventDispatcher.removeListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_tab_favorite_fragment, container, false);
        // initViews must run first because loadFavorites uses the views it binds.
        initViews();
        loadFavorites();
        return rootView;
    }




}
