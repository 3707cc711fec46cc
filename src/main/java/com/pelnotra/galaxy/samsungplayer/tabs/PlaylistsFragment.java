/*
 * Lists saved playlists with a letter side bar, loads them through PlaylistRepository, and handles
 * the adapter's click, play, create and long-press events. Helper classes in this package read and
 * replace its package-private fields directly, so the list, adapter and placeholder layout are
 * state shared with them. A tap stores the playlist and its position, then either tells the host
 * through onTabSelected when the network is up or opens DetailItemFragment itself. onAttach must
 * run first, since initViews, dialogs and service starts use activity, and onCreateView must
 * inflate rootView before initViews looks up views.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cc.solart.wave.WaveSideBarView;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.PlaylistAdapter;
import com.pelnotra.galaxy.samsungplayer.adapter.PlaylistEventListener;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.state.AppState;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistRepository;
import com.pelnotra.galaxy.samsungplayer.enity.PlaylistEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.AlbumListener;
import com.pelnotra.galaxy.samsungplayer.listeners.Marker;
import com.pelnotra.galaxy.samsungplayer.listeners.Refreshable;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;

import java.util.ArrayList;

public class PlaylistsFragment extends Fragment
        implements PlaylistEventListener {

    private View rootView;

    /**
     * Scrolled to a letter's position by SideBarLetterListener.
     */
    RecyclerView playlistsRecycler;

    PlaylistAdapter adapter;

    private WaveSideBarView sideBar;

    /**
     * Replaced wholesale by the load callbacks and shrunk by DeleteConfirmListener; each change is
     * pushed to the adapter with setPlaylists.
     */
    ArrayList<PlaylistEnity> playlists = new ArrayList<>();

    /**
     * Shown whenever four or fewer playlists remain and hidden otherwise; every place that changes
     * the list repeats this rule.
     */
    RelativeLayout noPlaylistLayout;

    /**
     * Set in onAttach and used as the context for the adapter, dialogs and service intent.
     */
    Activity activity;

    private AlbumListener hostListener;

    private PlaylistChangeListener changeListener;
    private PlaylistClickListener clickListener;

    /**
     * Selection written by the click handlers and read by openPlaylistDetail; while it is null,
     * openPlaylistDetail does nothing.
     */
    private PlaylistEnity selectedPlaylist;
    private int selectedPosition;
    private Marker hostCallback;

    /**
     * The position is fixed when the dialog is built, so it indexes the list as it was at the long
     * press.
     */
    private void showDeleteConfirm(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppThemeAlerDialog);
        builder.setMessage(getResources().getString(R.string.delete_playlist));

        builder.setPositiveButton(getResources().getString(R.string.yes), new DeleteConfirmListener(this, position));
        builder.setNegativeButton(getResources().getString(R.string.cancel), new CancelClickListener(this));
        builder.show();
    }


    /**
     * Needs rootView inflated; the adapter starts with whatever list is current, which is empty on
     * first creation.
     */
    private void initViews() {
        playlistsRecycler = rootView.findViewById(R.id.rcv_fragment_playlist__playlists);
        playlistsRecycler.setHasFixedSize(true);
        sideBar = rootView.findViewById(R.id.quick_side_bar);
        noPlaylistLayout = rootView.findViewById(R.id.rll_fragment_playlist__no_playlist);


        adapter = new PlaylistAdapter(activity);
        adapter.setPlaylists(playlists);


        // E.g. 3 playlists show the placeholder, 5 hide it.
        if (playlists.size() <= 4) {
            noPlaylistLayout.setVisibility(View.VISIBLE);
        } else {
            noPlaylistLayout.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        playlistsRecycler.setLayoutManager(layoutManager);

        // Adapter events come back to this fragment's PlaylistEventListener methods.
        adapter.setListener(this);

        playlistsRecycler.setAdapter(adapter);

        sideBar.setOnTouchLetterChangeListener(new SideBarLetterListener(this));

    }

    /**
     * Without a registered change listener the create tap is ignored.
     */
    @Override
    public void onCreateClick() {
        if (changeListener != null) {
            changeListener.onCreatePlaylistClick();
        }
    }


    @Override
    public void onItemClick(int position) {
        Analytics.getInstance(getContext()).sendEvent(getContext(), "Main Screen",
                "Touch tab: PlaylistEnity", "Click item in tab PlaylistEnity");
        // The position is used directly as an index into playlists.
        selectedPlaylist = playlists.get(position);
        selectedPosition = position;
        boolean isNetwork = AudioUtils.isNetworkConnected(getContext());
        // When connected, nothing opens here: the host is only told about the tab, and with no
        // click listener the tap just stores the selection.
        if(isNetwork){
            if(clickListener != null){
                clickListener.onTabSelected("PlaylistEnity");
            }
        }else{
            openPlaylistDetail();
        }
    }

    /**
     * A null or empty song list only shows a toast. A running service takes the list at index 0 at
     * once; otherwise the service is started with tab, position and playlist-name extras, and the
     * list is pushed 200 ms later by PlayPlaylistTask.
     */
    @Override
    public void onPlayClick(PlaylistEnity mPlaylist) {
        ArrayList<SongsMusicStructEnity> playlistSongs = mPlaylist.getmMusicStructArrayList();
        Analytics.getInstance(getContext()).sendEvent(getContext(), "Main Screen",
                "Touch tab: PlaylistEnity", "Click PLAY playlist in header tab PlaylistEnity");
        if (playlistSongs != null && playlistSongs.size() > 0) {
            if (MusicPlayerService.getInstance() != null) {
                MusicPlayerService.getInstance().setPlaylist(playlistSongs, 0);
            } else {
                try {
                    Intent musicPlayerService = new Intent(activity, MusicPlayerService.class);
                    musicPlayerService.putExtra("TAB","DETAIL_PLAYLIST");
                    musicPlayerService.putExtra("SONG_POSITION",0);
                    musicPlayerService.putExtra("NAME_PLAYLIST",mPlaylist.getName());
                    activity.startService(musicPlayerService);

                    new Handler().postDelayed(new PlayPlaylistTask(this, playlistSongs), 200);

                } catch (Exception e) {
                    // Any failure starting the service is only printed.
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(getContext(), activity.getResources().getString(R.string.no_song_inlist), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as onItemClick, but takes the playlist object from the adapter instead of indexing
     * playlists.
     */
    @Override
    public void onPlaylistClick(PlaylistEnity mPlaylist, int position) {
        Analytics.getInstance(getContext()).sendEvent(getContext(), "Main Screen",
                "Touch tab: PlaylistEnity", "Click item header in tab PlaylistEnity");
        selectedPlaylist = mPlaylist;
        selectedPosition = position;
        boolean isNetwork = AudioUtils.isNetworkConnected(getContext());
        if(isNetwork){
             if(clickListener != null){
                 clickListener.onTabSelected("PlaylistEnity");
             }
        }else{
            openPlaylistDetail();
        }

    }


    public void setClickListener(PlaylistClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setChangeListener(PlaylistChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Builds a DetailItemFragment carrying the selected playlist and position, removes any earlier
     * fragment tagged FRG_DETAIL_ITEM, hides the FRG_CONTENT fragment, adds and shows the new one
     * in main_content, then records the tag in AppState and notifies the click listener.
     */
    public void openPlaylistDetail(){
        if (selectedPlaylist != null) {
            try {
                DetailItemFragment detailFragment = new DetailItemFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAYLIST", selectedPlaylist);
                bundle.putInt("positionClick",selectedPosition);
                bundle.putInt("INDEXT_TAB_FRG", 7);
                detailFragment.setArguments(bundle);
                FragmentTransaction trans = null;
                FragmentManager fragmentManager = null;
                Fragment prev = null;
                // When getActivity() is null this chain throws, trans stays null, and the later
                // trans.add fails into the outer catch, so nothing opens and no listener is told.
                try {
                    fragmentManager = getActivity().getSupportFragmentManager();
                    trans = fragmentManager.beginTransaction();
                    prev = fragmentManager.findFragmentByTag("FRG_DETAIL_ITEM");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != prev) {
                    trans.remove(prev);
                }
                if (null != trans) {
                    trans.setCustomAnimations(R.anim.in_from_left,
                            R.anim.out_to_right_style1);
                }
                // A freshly built fragment is never added yet, so this branch always runs.
                if (!detailFragment.isAdded()) {
                    trans.add(R.id.main_content, detailFragment, "FRG_DETAIL_ITEM");
                }
                Fragment contentFragment = null;
                if (null != fragmentManager) {
                    contentFragment = fragmentManager.findFragmentByTag("FRG_CONTENT");
                }
                if (null != contentFragment) {
                    trans.hide(contentFragment);
                }
                trans.show(detailFragment);
                // commitAllowingStateLoss lets the transaction go through even after the activity
                // has saved its state.
                trans.commitAllowingStateLoss();
                AppState.currentFragmentTag = "FRG_DETAIL_ITEM";


                if(clickListener != null){
                    clickListener.onDetailOpened(detailFragment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * A long press only asks for confirmation; deletion happens in DeleteConfirmListener.
     */
    @Override
    public void onItemLongClick(int position) {
        showDeleteConfirm(position);
    }


    /**
     * Reloads from the repository; PlaylistsReloadCallback then replaces the list and refreshes
     * the adapter.
     */
    public void loadPlaylists() {
        PlaylistRepository.loadPlaylists(getContext(), true, new PlaylistsReloadCallback(this));
    }


    /**
     * Does nothing while the adapter is not yet built.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.resetHeader();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The host context must be an Activity that also implements Marker, Refreshable and
     * AlbumListener, or these casts throw ClassCastException; the host is asked to refresh during
     * attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //Getting activity to set here
        activity = (Activity) context;
        hostCallback = (Marker) context;
        ((Refreshable) context).refresh();
        hostListener = (AlbumListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_tab_playlists_fragment, container, false);
        //Setting Default Values Here
        playlists = new ArrayList<>();
        // The list is reset before initViews so the new adapter starts empty;
        // PlaylistsLoadCallback fills it afterwards.
        initViews();
        PlaylistRepository.loadPlaylists(getContext(), true, new PlaylistsLoadCallback(this));
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
