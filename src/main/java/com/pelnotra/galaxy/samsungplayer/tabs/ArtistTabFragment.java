/*
 * Lists the device's artists in a vertical RecyclerView with a letter side bar, and opens or plays
 * an artist on request. onCreateView sets up the list, then loadArtists passes an
 * ArtistListCallback to MediaLoader. That callback fills artists, attaches the adapter and wires
 * the side bar. A row or header selection stores selectedArtist and either reports it to
 * tabListener when a network is connected or opens a DetailItemFragment at once. playArtist loads
 * the artist's songs and hands them to ArtistPlayCallback.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solart.wave.WaveSideBarView;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.ArtistAdapter;
import com.pelnotra.galaxy.samsungplayer.adapter.ArtistClickListener;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.state.AppState;
import com.pelnotra.galaxy.samsungplayer.data.MediaLoader;
import com.pelnotra.galaxy.samsungplayer.enity.ArtistMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.AlbumListener;
import com.pelnotra.galaxy.samsungplayer.listeners.Marker;
import com.pelnotra.galaxy.samsungplayer.listeners.Refreshable;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;

import java.util.ArrayList;

public class ArtistTabFragment extends Fragment implements ArtistClickListener {

    RecyclerView recyclerView;
    WaveSideBarView sideBar;
    ArtistAdapter adapter;
    /**
     * Artists in loader order; onItemClick indexes this list by adapter position.
     */
    ArrayList<ArtistMusicStructEnity> artists = new ArrayList<>();
    private DetailPageListener tabListener;
    private Marker hostContext;
    private AlbumListener albumListener;
    private ArtistMusicStructEnity selectedArtist;
    private View rootView;

    private void loadArtists() {
        // The adapter is created before the load because ArtistListCallback calls setArtists on
        // it.
        adapter = new ArtistAdapter(getActivity());
        MediaLoader.loadArtists(getActivity(), new ArtistListCallback(this));
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rcv_fragment_artist);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        sideBar = (WaveSideBarView) rootView.findViewById(R.id.frg_artist__quick_side_bar);
    }

    public void openArtistDetail() {
        if (selectedArtist != null) {
            DetailItemFragment detailFrg = new DetailItemFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARTIST", selectedArtist);
            // The artist goes under ARTIST with tab index 5, where the album tab uses ALBUM and 4.
            bundle.putInt("INDEXT_TAB_FRG", 5);
            detailFrg.setArguments(bundle);
            if (albumListener != null) {
                // Unlike the album tab, the listener is told a load started rather than given the
                // selection.
                albumListener.onLoadStart();
            }
            FragmentManager fragMan = getActivity().getSupportFragmentManager();
            FragmentTransaction fragTransaction = fragMan.beginTransaction();
            // The transaction matches openAlbumDetail: the old detail page is removed, the content
            // fragment hidden and the new page shown, then committed allowing state loss.
            Fragment currentFrg = fragMan.findFragmentByTag("FRG_DETAIL_ITEM");
            if (currentFrg != null) {
                fragTransaction.remove(currentFrg);
            }
            fragTransaction.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right_style1);
            if (!detailFrg.isAdded()) {
                fragTransaction.add(R.id.main_content, detailFrg, "FRG_DETAIL_ITEM");
            }
            currentFrg = fragMan.findFragmentByTag("FRG_CONTENT");
            if (currentFrg != null) {
                fragTransaction.hide(currentFrg);
            }
            fragTransaction.show(detailFrg);
            fragTransaction.commitAllowingStateLoss();
            AppState.currentFragmentTag = "FRG_DETAIL_ITEM";
            if (tabListener != null) {
                tabListener.onDetailOpened(detailFrg);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // With a network connection the selection is only passed on to tabListener; offline the
        // detail opens here.
        selectedArtist = artists.get(position);
        if (AudioUtils.isNetworkConnected(getContext())) {
            if (tabListener != null) {
                tabListener.onTabSelected("Artists");
            }
        } else {
            openArtistDetail();
        }
        Analytics.getInstance(getContext()).sendEvent(getContext(), "Main Screen", "Touch tab: Artist", "Click item in tab Artist");
    }

    @Override
    public void onArtistHeaderClick(ArtistMusicStructEnity artistSelect) {
        // Same branching as onItemClick, but the artist comes straight from the adapter's header
        // instead of a position.
        selectedArtist = artistSelect;
        if (AudioUtils.isNetworkConnected(getContext())) {
            if (tabListener != null) {
                tabListener.onTabSelected("Artists");
            }
        } else {
            openArtistDetail();
        }
        Analytics.getInstance(getContext()).sendEvent(getContext(), "Main Screen", "Touch tab: Artist", "Click item header in tab Artist");
    }

    /**
     * Until this is set, selections made with a network connection only send analytics.
     */
    public void setTabListener(DetailPageListener listener) {
        tabListener = listener;
    }

    @Override
    public void playArtist(final ArtistMusicStructEnity artistSelect) {
        Analytics.getInstance(getContext()).sendEvent(getContext(), "Main Screen", "Touch tab: Artist", "Click PLAY playlist in header tab Artist");
        // Songs are looked up by the artist's getStrArtist value; ArtistPlayCallback also receives
        // the artist.
        MediaLoader.loadSongsByArtist(getContext(), artistSelect.getStrArtist(), new ArtistPlayCallback(this, artistSelect));
    }

    /**
     * These casts throw ClassCastException if the host lacks the interfaces. Refresh is requested
     * before albumListener is set.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = (Marker) context;
        ((Refreshable) context).refresh();
        albumListener = (AlbumListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_tab_artist_fragment, container, false);
        // initViews runs first so that recyclerView and sideBar exist when the load callback uses
        // them.
        initViews();
        loadArtists();
        return rootView;
    }
}
