/*
 * Lists all songs in a swipe-to-close list with a letter side bar. It works either as a search
 * screen with a visible search field or as a picker with a Done button. onViewCreated first finds
 * the views, then creates the adapter and starts loading songs through MediaLoader. Typing in the
 * field refilters the adapter through the TextWatcher methods. Done sends the adapter's checked
 * songs, with sourceId, to the PlaylistListener. Several helper runnables and listeners are given
 * this fragment and reach its package-visible fields.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import cc.solart.wave.WaveSideBarView;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.SongAdapter;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.data.MediaLoader;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.support.RecycleViewSwipeToLeftClose;
import com.pelnotra.galaxy.samsungplayer.support.SwipeCloseListener;
import com.pelnotra.galaxy.samsungplayer.ui.MainActivity;
import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewEditTextLightItalic;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoRegular;

import java.util.ArrayList;

/**
 * searchMode and sourceId are also kept in the arguments, so a fragment that the framework
 * re-creates through the no-argument constructor gets them back in onCreate.
 */
@SuppressLint("ValidFragment")
public class AllSongsFragment extends Fragment implements TextWatcher, View.OnClickListener, SwipeCloseListener {

    /**
     * Created in setupData, so it stays null until onViewCreated has run.
     */
    public SongAdapter songsAdapter;
    RecycleViewSwipeToLeftClose songsList;
    ViewEditTextLightItalic searchEdit;
    /**
     * Full list the adapter was built on; filterSongs gives it back to the adapter when the search
     * text is cleared.
     */
    ArrayList<SongsMusicStructEnity> songs;
    PlaylistListener listener;
    int currentPosition = -1;
    // Context
    Context hostContext;
    //View
    private View rootView;
    /**
     * Set at construction and restored from the arguments in onCreate. True shows the search field
     * and hides Done; false does the reverse.
     */
    boolean searchMode = false;

    private ImageView backgroundView;
    /**
     * Stays -1 when not given. It is passed back unchanged with the checked songs when Done is
     * pressed.
     */
    private long sourceId = -1L;

    public AllSongsFragment(boolean searchMode, long sourceId) {
        this.searchMode = searchMode;
        this.sourceId = sourceId;
        Bundle arguments = new Bundle();
        arguments.putBoolean("SEARCH_MODE", searchMode);
        arguments.putLong("SOURCE_ID", sourceId);
        setArguments(arguments);
    }

    public AllSongsFragment() {
    }

    // Setup Data
    private void setupData() {
        // The adapter starts on this empty list. MediaLoader is given a SongsLoadCallback holding
        // this fragment, and AdapterRefresher is posted to run 500 ms later.
        songs = new ArrayList<SongsMusicStructEnity>();
        songsAdapter = new SongAdapter(getActivity(), searchMode, false, songs);
        new Handler().postDelayed(new AdapterRefresher(this), 500);
        songsAdapter.setOnItemClickListener(new TrackClickListener(this));
        MediaLoader.loadAllSongs(getActivity(), new SongsLoadCallback(this));
    }

    // Initialize and reference
    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {

        ImageView backImageButton = (ImageView) rootView.findViewById(R.id.img_frm_all_song__img_back);
        backgroundView = (ImageView) rootView.findViewById(R.id.img_frm_all_song__background_view2);
        ViewTextViewLatoRegular doneButton = (ViewTextViewLatoRegular) rootView.findViewById(R.id.tv_frm_all_song__tv_done);
        searchEdit = (ViewEditTextLightItalic) rootView.findViewById(R.id.edt_frm_all_song__search_song);
        // search
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        if (searchMode) {
            doneButton.setVisibility(View.GONE);
            searchEdit.setVisibility(View.VISIBLE);
            // ShowKeyboardRunnable is posted to run 300 ms after the views are set up, and only on
            // the search screen.
            new Handler().postDelayed(new ShowKeyboardRunnable(this), 300);
        } else {
            doneButton.setVisibility(View.VISIBLE);
            searchEdit.setVisibility(View.GONE);
        }
        // track list
        songsList = (RecycleViewSwipeToLeftClose) rootView.findViewById(R.id.rcv_fragment_songs__songs);
        // A swipe-to-close gesture on the list calls back onSwipeClose.
        songsList.setmListenerClose(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        songsList.setLayoutManager(linearLayoutManager);
        // Alpha search
        WaveSideBarView quickSideBarView = (WaveSideBarView) rootView.findViewById(R.id.quick_side_bar);
        quickSideBarView.setOnTouchLetterChangeListener(new SearchLetterSelectListener(this));
        // Button click
        backImageButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
    }

    /**
     * When the text is empty, the list's views are cleared, the adapter gets the full songs list
     * again and is re-attached, so every song shows. Any other text goes to the adapter's Filter.
     * That Filter works off the UI thread and publishes its results later, so the list does not
     * change within this call.
     */
    final void filterSongs() {
        String filterText = searchEdit.getText().toString();
        if (searchEdit.getText().toString().equals("")) {
            songsList.removeAllViews();
            songsAdapter.updateSongs(songs);
            songsList.setAdapter(songsAdapter);
        } else {
            songsAdapter.getFilter().filter(filterText);
        }
    }

    @Override
    public void onSwipeClose() {
        Analytics analytics = Analytics.getInstance(getContext());
        analytics.sendEvent(getContext(), "Main Screen", "Touch icon search", "Swipe to close");

        // The keyboard is hidden only while the search field is shown, that is, on the search
        // screen. ScrollRunnableTwo runs 100 ms later in both modes.
        if (searchEdit.getVisibility() == View.VISIBLE) {
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            }
        }
        new Handler().postDelayed(new ScrollRunnableTwo(this), 100);

    }

     public void setListener(PlaylistListener listener) {
        this.listener = listener;
    }

    /**
     * With a running service, the playlist is handed over directly. Otherwise the service is
     * started with only the tab and position in the intent, and SearchPlaylistRunnable delivers
     * the playlist 200 ms later. Any exception while starting is printed and ignored. This uses
     * hostContext, so call it only after onCreate.
     */
    public void playSong(ArrayList<SongsMusicStructEnity> playlist, final int position) {

        if (MusicPlayerService.getInstance() != null) {
            MusicPlayerService.getInstance().setPlaylist(playlist, position);
        } else {
            try {
                // Start service when the service instance is null.
                Intent startServiceIntent = new Intent(hostContext, MusicPlayerService.class);
                startServiceIntent.putExtra("TAB", "TAB_SONG");
                startServiceIntent.putExtra("SONG_POSITION", position);
                hostContext.startService(startServiceIntent);
                new Handler().postDelayed(new SearchPlaylistRunnable(this, playlist, position), 200);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so each keystroke refilters the list.
        filterSongs();
    }

    public boolean isSearchMode() {
        return searchMode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onClick(View v) {
        // ClickThrottle may reject a click, and then neither button reacts.
        if (ClickThrottle.shouldAllowClick()) {
            switch (v.getId()) {
                case R.id.img_frm_all_song__img_back:
                    // Analytics is sent only from the search screen. The keyboard is hidden as in
                    // onSwipeClose before ScrollRunnableOne runs 100 ms later.
                    if (searchMode) {
                        Analytics analytics = Analytics.getInstance(getContext());
                        analytics.sendEvent(getContext(), "Main Screen", "Touch icon search", "Click image back");
                    }
                    if (searchEdit.getVisibility() == View.VISIBLE) {
                        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (manager != null) {
                            manager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                        }
                    }

                    new Handler().postDelayed(new ScrollRunnableOne(this), 100);
                    break;
                case R.id.tv_frm_all_song__tv_done:
                    // Without a listener, Done does nothing.
                    if (listener != null) {
                        ArrayList<SongsMusicStructEnity> checkedSongs = songsAdapter.getCheckedSongs();
                        listener.onPlaylistChanged(checkedSongs, sourceId);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, as after the no-argument constructor, the field defaults remain. When
        // arguments exist, a missing SEARCH_MODE reads as false and a missing SOURCE_ID reads as
        // -1.
        if (getArguments() != null) {
            searchMode = getArguments().getBoolean("SEARCH_MODE");
            sourceId = getArguments().getLong("SOURCE_ID", -1L);
        }
        // Kept for playSong, which starts the service through it.
        hostContext = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_track_fragment, container, false);
        return rootView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must come first, because it assigns searchEdit, songsList and backgroundView,
        // which filterSongs and the background step below use.
        setupViews();
        setupData();
        // MainActivity's album bitmap is used only when both the activity instance and its bitmap
        // exist; otherwise the layout's own image stays.
        if (MainActivity.getInstance() != null && MainActivity.getInstance().getAlbumBitmap() != null) {
            backgroundView.setImageBitmap(MainActivity.getInstance().getAlbumBitmap());
        }
    }

}
