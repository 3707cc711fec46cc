/*
 * Shows the device's albums in a grid whose header has three square slots for the albums with the
 * greatest first year; each slot can open or play its album. onCreateView builds the views, then
 * loadAlbums hands an AlbumListCallback to MediaLoader, and that callback fills the lists, sorts
 * and binds the slots. The views and the adapter must therefore exist before loading starts.
 * Choosing an album stores it in selectedAlbum, then either reports it to tabListener when a
 * network is connected or opens a DetailItemFragment directly.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.AlbumAdapter;
import com.pelnotra.galaxy.samsungplayer.adapter.ItemPositionListener;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.state.AppState;
import com.pelnotra.galaxy.samsungplayer.data.MediaLoader;
import com.pelnotra.galaxy.samsungplayer.enity.AlbumMusicMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.AlbumListener;
import com.pelnotra.galaxy.samsungplayer.listeners.Marker;
import com.pelnotra.galaxy.samsungplayer.listeners.Refreshable;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;
import com.pelnotra.galaxy.samsungplayer.util.ScreenUtils;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewGridViewWithHeaderAndFooter;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoRegular;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewsRecentViewCustomType1;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewsTextViewLatoBold;

import java.util.ArrayList;
import java.util.Collections;

public class AlbumTabFragment extends Fragment implements ItemPositionListener {

    private RelativeLayout headerRoot;
    private ViewTextViewLatoRegular recentAddedLabel;
    private ViewsTextViewLatoBold tabTitle;
    private LinearLayout bannerContainer;
    /**
     * initViews adds the inflated header above the grid items; AlbumListCallback attaches the
     * adapter once the albums arrive.
     */
    ViewGridViewWithHeaderAndFooter albumGrid;
    AlbumAdapter adapter;
    /**
     * Albums in the order the loader returned them. onPositionSelected indexes this list by grid
     * position, so it must stay aligned with the adapter's list.
     */
    ArrayList<AlbumMusicMusicStructEnity> albums = new ArrayList<>();
    ViewsRecentViewCustomType1 recentView1;
    ViewsRecentViewCustomType1 recentView2;
    ViewsRecentViewCustomType1 recentView3;
    /**
     * Same albums sorted by AlbumYearComparator; entries 0 to 2 feed recentView1 to recentView3
     * and the slot click listeners.
     */
    ArrayList<AlbumMusicMusicStructEnity> recentAlbums = new ArrayList<>();
    private AlbumTabListener tabListener;
    private Marker hostContext;
    private AlbumListener albumListener;
    private AlbumMusicMusicStructEnity selectedAlbum;

    private View rootView;

    private void loadAlbums() {
        // The list is replaced before loading so the callback's clear and addAll work on a fresh
        // list. The adapter must exist now because the callback calls setAlbums and setListener on
        // it.
        recentAlbums = new ArrayList<>();
        adapter = new AlbumAdapter(getActivity());

        MediaLoader.loadAlbums(getActivity(), new AlbumListCallback(this));
    }

    final void sortRecentAlbums() {
        // Sorts in place; albums and the adapter keep loader order because recentAlbums is its own
        // list.
        Collections.sort(recentAlbums, new AlbumYearComparator(this));
    }

    final void bindRecentViews() {
        // getContext is null once the fragment is detached, for example when the albums arrive
        // after it left, and then nothing is bound.
        if (getContext() != null) {
            // Slots fill from the front. With 2 albums, slots 1 and 2 are bound, the check for a
            // third fails, and execution falls through to hide slot 3. With 1 album, slots 2 and 3
            // are hidden. With 0, slots 2 and 3 are hidden and slot 1 keeps its layout defaults.
            // With 3 or more, the return skips all hiding.
            if (recentAlbums != null && recentAlbums.size() > 0) {
                recentView1.setBigTextView(recentAlbums.get(0).getNameAlbum());
                recentView1.setSmallTextView(recentAlbums.get(0).getAlbArtist());
                // Image loading is skipped while the activity is finishing; the texts above are
                // still set.
                if (!getActivity().isFinishing()) {
                    Glide.with(getActivity())
                            .load(recentAlbums.get(0).getUriAlbum())
                            .placeholder(R.drawable.ico_item_song)
                            .thumbnail(.3f)
                            .into(recentView1.getIconImg());
                }

                // The listeners read recentAlbums when clicked, not the album bound here.
                recentView1.getIconPlay().setOnClickListener(new AlbumPlayClickListener(this));
                recentView1.getIconImg().setOnClickListener(new AlbumImageClickListener(this));
                if (recentAlbums.size() > 1) {
                    recentView2.setBigTextView(recentAlbums.get(1).getNameAlbum());
                    recentView2.setSmallTextView(recentAlbums.get(1).getAlbArtist());
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity())
                                .load(recentAlbums.get(1).getUriAlbum())
                                .placeholder(R.drawable.ico_item_song)
                                .thumbnail(.3f)
                                .into(recentView2.getIconImg());
                    }
                    recentView2.getIconPlay().setOnClickListener(new SecondAlbumPlayClickListener(this));
                    recentView2.getIconImg().setOnClickListener(new SecondAlbumImageClickListener(this));
                    if (recentAlbums.size() > 2) {
                        recentView3.setBigTextView(recentAlbums.get(2).getNameAlbum());
                        recentView3.setSmallTextView(recentAlbums.get(2).getAlbArtist());
                        if (!getActivity().isFinishing()) {
                            Glide.with(getActivity())
                                    .load(recentAlbums.get(2).getUriAlbum())
                                    .placeholder(R.drawable.ico_item_song)
                                    .thumbnail(.3f)
                                    .into(recentView3.getIconImg());
                        }
                        recentView3.getIconPlay().setOnClickListener(new ThirdAlbumPlayClickListener(this));
                        recentView3.getIconImg().setOnClickListener(new ThirdAlbumImageClickListener(this));
                        // Returning here skips the hiding below, so slot 3 stays visible.
                        return;
                    }
                } else {
                    recentView2.setVisibility(View.INVISIBLE);
                }
            } else {
                recentView2.setVisibility(View.INVISIBLE);
            }
            recentView3.setVisibility(View.INVISIBLE);
        }
    }

    private void initViews() {
        int itemSize;
        albumGrid = (ViewGridViewWithHeaderAndFooter) rootView.findViewById(R.id.rcv_fragment_album);

        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_rcv_frm_style_one_header, null);
        // bindViews must run on the header first, because headerRoot and the recent views used
        // below are looked up inside it.
        bindViews(header);
        albumGrid.addHeaderView(header);

        // Three square recent items share the screen width
        itemSize = (int) ((ScreenUtils.getScreenWidth(getContext()) - getContext().getResources().getDimension(R.dimen._18sdp)) / 3);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) headerRoot.getLayoutParams();
        // headerRoot's layout params get 2sdp side margins and are set on the whole header view;
        // the cast requires them to be FrameLayout params.
        params.setMargins((int) getContext().getResources().getDimension(R.dimen._2sdp), 0,
                (int) getContext().getResources().getDimension(R.dimen._2sdp), 0);
        header.setLayoutParams(params);

        LinearLayout.LayoutParams linerparams = (LinearLayout.LayoutParams) recentView1.getLayoutParams();
        // Example: a 1080 px screen and an _18sdp of 54 px give (1080 - 54) / 3 = 342, truncated
        // by the int cast. That value becomes both the width and the height.
        linerparams.width = itemSize;
        linerparams.height = itemSize;

        // One LayoutParams object is shared by all three views, so a later change to it affects
        // every slot.
        recentView1.setLayoutParams(linerparams);
        recentView2.setLayoutParams(linerparams);
        recentView3.setLayoutParams(linerparams);

        recentAddedLabel.setText(getContext().getResources().getString(R.string.recently_added_album));
        tabTitle.setText(getContext().getResources().getString(R.string.tab_albums));
    }

    public void openAlbumDetail() {
        if (selectedAlbum != null) {
            DetailItemFragment detailFrg = new DetailItemFragment();
            Bundle bundle = new Bundle();
            // The album goes under ALBUM with tab index 4; the artist tab passes 5 under the same
            // key.
            bundle.putParcelable("ALBUM", selectedAlbum);
            bundle.putInt("INDEXT_TAB_FRG", 4);
            detailFrg.setArguments(bundle);
            if (albumListener != null) {
                albumListener.onAlbumSelected(selectedAlbum);
            }
            // A detail fragment already tagged FRG_DETAIL_ITEM is removed in the same transaction,
            // so only one detail page exists at a time.
            FragmentManager fragMan = getActivity().getSupportFragmentManager();
            FragmentTransaction fragTransaction = fragMan.beginTransaction();
            Fragment currentFrg = fragMan.findFragmentByTag("FRG_DETAIL_ITEM");
            if (currentFrg != null) {
                fragTransaction.remove(currentFrg);
            }
            // Custom animations apply only to operations queued after this call, so the add and
            // hide below animate but the removal above does not.
            fragTransaction.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right_style1);
            if (!detailFrg.isAdded()) {
                fragTransaction.add(R.id.main_content, detailFrg, "FRG_DETAIL_ITEM");
            }
            currentFrg = fragMan.findFragmentByTag("FRG_CONTENT");
            if (currentFrg != null) {
                fragTransaction.hide(currentFrg);
            }
            fragTransaction.show(detailFrg);
            // commitAllowingStateLoss avoids the exception that commit throws after the activity
            // has saved its state, at the cost of possibly losing this change on restore.
            fragTransaction.commitAllowingStateLoss();
            AppState.currentFragmentTag = "FRG_DETAIL_ITEM";
            if (tabListener != null) {
                tabListener.onDetailOpened(detailFrg);
            }
        }
    }

    @Override
    public void onPositionSelected(int position) {
        // position indexes albums, which keeps loader order, not the year order of the header
        // slots.
        selectedAlbum = albums.get(position);
        // With a network connection the choice is only passed to tabListener; without one the
        // detail opens here. The analytics event is sent either way.
        if (AudioUtils.isNetworkConnected(getContext())) {
            if (tabListener != null) {
                tabListener.onTabSelected("Album");
            }
        } else {
            openAlbumDetail();
        }
        Analytics.getInstance(getContext()).sendEvent(getContext(), "Main Screen", "Touch tab: Album", "Click item in tab Album");
    }

    /**
     * The parameter shadows the rootView field; initViews passes the inflated header here.
     */
    public void bindViews(View rootView) {
        headerRoot = (RelativeLayout) rootView.findViewById(R.id.rll_hearder_track_frm__root);
        bannerContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);
        recentView1 = (ViewsRecentViewCustomType1) rootView.findViewById(R.id.recent_hearder_track_frm__recent_view1);
        recentView2 = (ViewsRecentViewCustomType1) rootView.findViewById(R.id.recent_hearder_track_frm__recent_view2);
        recentView3 = (ViewsRecentViewCustomType1) rootView.findViewById(R.id.recent_hearder_track_frm__recent_view3);
        recentAddedLabel = (ViewTextViewLatoRegular) rootView.findViewById(R.id.tv_hearder_track_frm__recent_added_tracks);
        tabTitle = (ViewsTextViewLatoBold) rootView.findViewById(R.id.tv_hearder_track_frm__name_header);
    }

    public void playAlbum(AlbumMusicMusicStructEnity albumSelect) {
        Analytics.getInstance(getContext()).sendEvent(getContext(), "Main Screen", "Touch tab: Album", "Click PLAY playlist in header tab Album");
        // With a live service instance, AlbumSongsCallbackForPlay sets the loaded songs as its
        // playlist from index 0.
        if (MusicPlayerService.getInstance() != null) {
            MediaLoader.loadSongsByAlbum(getActivity(), albumSelect.getIdAlbum(), new AlbumSongsCallbackForPlay(this));
            return;
        }
        try {
            // Otherwise the service is started with the album id and position 0 in its intent, and
            // AlbumPlayRunnable tries the direct path 200 ms later.
            Intent intent = new Intent(getContext(), MusicPlayerService.class);
            intent.putExtra("TAB", "DETAIL_ALBUM");
            intent.putExtra("SONG_POSITION", 0);
            intent.putExtra("ID_ALBUM", albumSelect.getIdAlbum());
            getContext().startService(intent);
            // Give the freshly started service time to come up before loading the songs
            new Handler().postDelayed(new AlbumPlayRunnable(this, albumSelect), 200L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header-slot counterpart of onPositionSelected: the album comes from recentAlbums through the
     * slot listeners.
     */
    public void openAlbumFromImage(AlbumMusicMusicStructEnity albumSelect, ImageView img) {
        selectedAlbum = albumSelect;
        Analytics.getInstance(getContext()).sendEvent(getContext(), "Main Screen", "Touch tab: Album", "Click item header in tab Album");
        if (AudioUtils.isNetworkConnected(getContext())) {
            if (tabListener != null) {
                tabListener.onTabSelected("Album");
            }
        } else {
            openAlbumDetail();
        }
    }

    /**
     * While tabListener is null, selections made with a network connection only send analytics.
     */
    public void setTabListener(AlbumTabListener listener) {
        tabListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement Marker, AlbumListener and Refreshable, or these casts
        // throw ClassCastException. Here both listeners are set before refresh is requested.
        hostContext = (Marker) context;
        albumListener = (AlbumListener) context;
        ((Refreshable) context).refresh();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_tab_albums_fragment, container, false);
        // initViews must come before loadAlbums, since the load callback binds the recent views
        // and sets the grid adapter.
        initViews();
        loadAlbums();
        return rootView;
    }

}
