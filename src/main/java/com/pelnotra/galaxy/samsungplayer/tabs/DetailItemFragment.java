/*
 * Shows the song list for one album, artist, folder or playlist and starts playback from it.
 * onCreateView binds the views, loads the fade animations and then reads the arguments. The tab
 * index (4 album, 5 artist, 6 folder, 7 playlist) picks the source. Albums, artists and folders
 * are fetched through MediaLoader with callbacks that hold this fragment, and playlists go through
 * loadSongs. playFromPosition uses the same tab index to give a song list to MusicPlayerService,
 * starting the service and retrying after 200 ms when it has no instance yet. While the fragment
 * is registered with SongEventDispatcher, track changes redraw the list.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.SongAdapter;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.animation.AnimationLoader;
import com.pelnotra.galaxy.samsungplayer.data.CursorIterator;
import com.pelnotra.galaxy.samsungplayer.data.MediaLoader;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistCursorLoader;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistRepository;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistType;
import com.pelnotra.galaxy.samsungplayer.data.SongQueries;
import com.pelnotra.galaxy.samsungplayer.enity.AlbumMusicMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.ArtistMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.FolderMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.PlaylistEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventDispatcher;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventListener;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.support.RecycleViewSwipeToLeftClose;
import com.pelnotra.galaxy.samsungplayer.support.SwipeCloseListener;
import com.pelnotra.galaxy.samsungplayer.ui.MainActivity;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;
import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;
import com.pelnotra.galaxy.samsungplayer.util.PrefsKeys;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoLight;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoRegular;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewsTextViewLatoBold;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener for the back and Play all buttons, SongEventListener for
 * playback events, and SwipeCloseListener for the list's swipe-to-close gesture.
 */
public class DetailItemFragment extends Fragment implements View.OnClickListener, SongEventListener, SwipeCloseListener {

    /**
     * Inflated in onCreateView; initViews looks up each child view through it, so it must be set
     * first.
     */
    private View rootView;
    /**
     * Header and list views are bound in initViews and written by loadSongs. They are
     * package-private, so other classes in this package can reach them.
     */
    ViewsTextViewLatoBold titleText;
    ViewTextViewLatoRegular subtitleText;
    ViewTextViewLatoLight countText;
    ImageView headerImage;
    ImageView swipeIcon;
    LinearLayout tutorialLayout;
    private ImageView backgroundView1;
    private ImageView backgroundView2;
    RecycleViewSwipeToLeftClose songsRecycler;
    /**
     * Source selector read from the INDEXT_TAB_FRG argument: 4 album, 5 artist, 6 folder, 7
     * playlist. It stays 0 without arguments, which matches no branch in loadFromArguments or
     * playFromPosition.
     */
    private int tabIndex;
    /**
     * Loaded by initAnimations and reused by setBackgroundImage for each crossfade; null until
     * then.
     */
    private AnimationSet fadeInAnimation;
    private AnimationSet fadeOutAnimation;
    SongAdapter adapter;

    /**
     * Only the entity matching tabIndex is taken from the arguments; the other three stay null.
     */
    AlbumMusicMusicStructEnity album;
    ArtistMusicStructEnity artist;
    FolderMusicStructEnity folder;
    PlaylistEnity playlist;
    /**
     * Song list of the current playlist, set by loadSongs for position 0 and for user playlists.
     * Tab 7 playback and the Play all button read it.
     */
    ArrayList<SongsMusicStructEnity> songs;

    /**
     * Host activity captured in onAttach. It is the Context for loaders, resources and starting
     * the service, and the helper runnables read it too (for example AlbumSongsRunnable).
     */
    Activity activity;
    /**
     * Says which background view receives the next bitmap: 1 means backgroundView1, 2 means
     * backgroundView2. setBackgroundImage toggles it after each image.
     */
    private int flipState = 1;

    int songCount;
    /**
     * -1 while no album id has been taken from a first song; loadSongs resets it on each call.
     */
    long albumId = -1;
    String albumArtUrl = "";

    /**
     * Fills the playlist screen for the clicked entry. position is the index from the playlist
     * list, and id the playlist id, which only the default branch uses. Position 2 iterates a
     * most-played cursor and position 1 a recently-played cursor into callbacks, leaving the views
     * to them. Position 0 queries recently added songs directly, and any other position reads the
     * user playlist with that id.
     */
    @SuppressLint("SetTextI18n")
    private void loadSongs(int position, long id) {
        albumId = -1;
        switch (position) {
            case 2:
                CursorIterator.iterate(PlaylistCursorLoader.queryPlaylist(activity, PlaylistType.MostPlayed), new PlaylistSongsCallback(this));
                break;
            case 1:
                CursorIterator.iterate(PlaylistCursorLoader.queryPlaylist(activity, PlaylistType.RecentlyPlayed), new PlaylistSongsLoader(this));
                break;
            case 0:
                songs = SongQueries.queryRecentlyAdded(activity);
                // A null query result becomes an empty list, so the count text, the adapter and
                // the size checks below always get a list.
                if (songs == null) {
                    songs = new ArrayList<>();
                }
                titleText.setText(playlist.getName());
                subtitleText.setText(playlist.getName());
                // Count text example: 12 songs give "12 " followed by the tab_tracks string.
                countText.setText(songs.size() + " " + activity.getResources().getString(R.string.tab_tracks));
                songsRecycler.setHasFixedSize(true);
                adapter = new SongAdapter(activity, true, true, songs);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
                songsRecycler.setLayoutManager(layoutManager2);
                songsRecycler.setAdapter(adapter);

                // The header art comes from the first song's album. An empty list leaves albumId
                // at -1 and sets the marker "nosongs" instead of a URI.
                songCount = songs.size();
                if (songCount != 0) {
                    albumId = songs.get(0).getIdAbum();
                    albumArtUrl = AudioUtils.getAlbumArtUri(albumId).toString();
                } else {
                    albumArtUrl = "nosongs";

                }
                if (songCount != 0) {
                    albumId = songs.get(0).getIdAbum();
                    albumArtUrl = AudioUtils.getAlbumArtUri(albumId).toString();
                } else {
                    albumArtUrl = "nosongs";

                }
                // The placeholder is picked by comparing the playlist name with the localized
                // built-in names. For example, a name equal to playlist_most_played shows
                // bgr_most_played while the art loads, and any unmatched name gets the album icon.
                if (playlist.getName().equals(activity.getResources().getString(R.string.playlist_recently_added))) {
                    //header detail
                    if (!getActivity().isFinishing()) {
                        // Loads are skipped once the host activity is finishing; thumbnail(0.3f)
                        // first shows a copy at 30 percent of full size.
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.bgr_recent_added).thumbnail(0.3f).into(headerImage);
                    }
                } else if (playlist.getName().equals(activity.getResources().getString(R.string.playlist_recently_played))) {
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.bgr_recent_playing).thumbnail(0.3f).into(headerImage);
                    }
                } else if (playlist.getName().equals(activity.getResources().getString(R.string.playlist_most_played))) {
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.bgr_most_played).thumbnail(0.3f).into(headerImage);
                    }
                } else if (playlist.getName().equals(activity.getResources().getString(R.string.tab_favorites))) {
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.bgr_favorite).thumbnail(0.3f).into(headerImage);
                    }
                } else {
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.ico__header_album).thumbnail(0.3f).into(headerImage);
                    }
                }

                // Case 0 uses DetailSongClickListener for rows; user playlists use
                // SongClickListener instead.
                if (adapter != null) {
                    adapter.setOnItemClickListener(new DetailSongClickListener(this));
                }
                break;
            default:
                // User playlists go through the same steps as case 0 but read their songs by
                // playlist id.
                songs = PlaylistRepository.getSongsForPlaylist(activity, id);
                if (songs == null) {
                    songs = new ArrayList<>();
                }
                titleText.setText(playlist.getName());
                subtitleText.setText(playlist.getName());
                countText.setText(songs.size() + " " + activity.getResources().getString(R.string.tab_tracks));
                songsRecycler.setHasFixedSize(true);
                adapter = new SongAdapter(activity, true, true, songs);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                songsRecycler.setLayoutManager(layoutManager);
                songsRecycler.setAdapter(adapter);

                songCount = songs.size();
                if (songCount != 0) {
                    albumId = songs.get(0).getIdAbum();
                    albumArtUrl = AudioUtils.getAlbumArtUri(albumId).toString();
                } else {
                    albumArtUrl = "nosongs";

                }
                if (playlist.getName().equals(activity.getResources().getString(R.string.playlist_recently_added))) {
                    //header detail
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.bgr_recent_added).thumbnail(0.3f).into(headerImage);
                    }
                } else if (playlist.getName().equals(activity.getResources().getString(R.string.playlist_recently_played))) {
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.bgr_recent_playing).thumbnail(0.3f).into(headerImage);
                    }
                } else if (playlist.getName().equals(activity.getResources().getString(R.string.playlist_most_played))) {
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.bgr_most_played).thumbnail(0.3f).into(headerImage);
                    }
                } else if (playlist.getName().equals(activity.getResources().getString(R.string.tab_favorites))) {
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.bgr_favorite).thumbnail(0.3f).into(headerImage);
                    }
                } else {
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.ico__header_album).thumbnail(0.3f).into(headerImage);
                    }
                }
                if (adapter != null) {
                    adapter.setOnItemClickListener(new SongClickListener(this));
                }
                break;
        }

    }

    /**
     * Binds the header, list and background views, sends the back and shuffle buttons to onClick,
     * and sends the list's swipe gesture to onSwipeClose. Must run before loadFromArguments,
     * because loadSongs writes into titleText, countText, songsRecycler and headerImage.
     */
    private void initViews() {
        tutorialLayout = (LinearLayout) rootView.findViewById(R.id.rll_frg_detail_item__tutorial);

        // Hidden by default; only the first-open branch below makes it visible.
        tutorialLayout.setVisibility(View.GONE);
        ImageView backImage = (ImageView) rootView.findViewById(R.id.img_detail_view__back);
        swipeIcon = (ImageView) rootView.findViewById(R.id.img_detail_view__swipe_icon);
        titleText = (ViewsTextViewLatoBold) rootView.findViewById(R.id.tv_detail_view__name);
        ViewTextViewLatoRegular tutorialText = (ViewTextViewLatoRegular) rootView.findViewById(R.id.tv_frg_detail_item__tutorial);
        subtitleText = (ViewTextViewLatoRegular) rootView.findViewById(R.id.tv_detail_view__text1);
        countText = (ViewTextViewLatoLight) rootView.findViewById(R.id.tv_detail_view__text2);
        songsRecycler = (RecycleViewSwipeToLeftClose) rootView.findViewById(R.id.rcv_frg_detail_item__songs);
        headerImage = (ImageView) rootView.findViewById(R.id.img_detail_view__background_header);
        backgroundView1 = (ImageView) rootView.findViewById(R.id.img_detail_view__background_view1);
        backgroundView2 = (ImageView) rootView.findViewById(R.id.img_detail_view__background_view2);
        RelativeLayout shuffle = (RelativeLayout) rootView.findViewById(R.id.rll_frg_detail_item__shuffle);

        shuffle.setOnClickListener(this);
        backImage.setOnClickListener(this);

        headerImage.setOnClickListener(new HeaderClickListener(this));
        songsRecycler.setmListenerClose(this);

        // Show the swipe tutorial only the first time the detail screen is opened
        if (PrefsKeys.isFirstOpenDetail(activity)) {
            // The flag is stored before the tutorial is shown, so later openings skip it.
            PrefsKeys.setFirstOpenDetailDone(activity);
            tutorialLayout.setVisibility(View.VISIBLE);
            AnimationSet animationSet = (AnimationSet) AnimationLoader.loadAnimation(activity, R.anim.anim_swipe_icon);

            swipeIcon.startAnimation(animationSet);
            // The tutorial text's click listener receives the running swipe animation set.
            tutorialText.setOnClickListener(new HideAnimationClickListener(this, animationSet));
        }
    }

    /**
     * setBackgroundImage starts these sets, so this must run before any background change.
     */
    private void initAnimations() {
        fadeInAnimation = (AnimationSet) AnimationLoader.loadAnimation(activity, R.anim.an_alpha_in);
        fadeOutAnimation = (AnimationSet) AnimationLoader.loadAnimation(activity, R.anim.anim_alpha_out);
    }


    /**
     * Reads the tab index and the matching entity from the arguments and starts loading its songs.
     * Albums, artists and folders load through MediaLoader with a callback holding this fragment;
     * playlists go to loadSongs with the clicked position and the playlist id.
     */
    private void loadFromArguments() {
        if (getArguments() != null) {
            tabIndex = (Integer) getArguments().get("INDEXT_TAB_FRG");
        }
        // One-element array handed to whichever loader callback is built below; its single slot
        // starts empty.
        RecyclerView.LayoutManager[] layoutManagers = new RecyclerView.LayoutManager[1];
        switch (tabIndex) {
            case 4:
                album = (AlbumMusicMusicStructEnity) getArguments().get("ALBUM");
                // A Resources.NotFoundException from the load is printed and otherwise ignored;
                // the folder and artist branches do the same.
                try {
                    if (album != null) {
                        MediaLoader.loadSongsByAlbum(activity, album.getIdAlbum(), new SongsLoadedCallback(this, layoutManagers));
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                artist = (ArtistMusicStructEnity) getArguments().get("ARTIST");
                try {
                    if (artist != null) {
                        MediaLoader.loadSongsByArtist(activity, artist.getStrArtist(), new ArtistSongsLoadedCallback(this, layoutManagers));
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                folder = (FolderMusicStructEnity) getArguments().get("FOLDER");
                try {
                    if (folder != null) {
                        MediaLoader.loadSongsByFolderName(activity, folder.getNameFolder(), new FolderSongsCallback(this, layoutManagers));
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case 7:
                // Tab 7 needs both PLAYLIST and positionClick: the cast unboxes positionClick and
                // getId() reads the playlist, so either one absent throws.
                playlist = (PlaylistEnity) getArguments().get("PLAYLIST");
                int positionClick = (int) getArguments().get("positionClick");
                loadSongs(positionClick, playlist.getId());
                break;
        }
    }

    /**
     * Called by the list on a left swipe. It logs the event and asks MainActivity to collapse or
     * go back; when MainActivity has no instance, only the logging happens.
     */
    @Override
    public void onSwipeClose() {
        Analytics.getInstance(getContext()).sendEvent(getContext(), "Detail item Screen", "Swipe to close", "");
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().collapseOrGoBack();
        }
    }

    /**
     * Starts playback of the current source at position by giving MusicPlayerService a song list.
     * Albums, artists and folders reload their songs and pass them with the position to a play
     * callback, while playlists use the songs already held. Exceptions inside a branch are printed
     * and dropped. Example: Play all on tab 4 with a running service reloads the album and plays
     * from index 0.
     */
    public void playFromPosition(int position) {

        switch (tabIndex) {
            case 4:
                try {
                    MusicPlayerService service = MusicPlayerService.getInstance();
                    if (service != null) {
                        MediaLoader.loadSongsByAlbum(activity, album.getIdAlbum(), new AlbumPlayCallback(this, position));
                    } else {
                        // Service not running yet: start it and retry shortly
                        Intent serviceIntent = new Intent(activity, MusicPlayerService.class);
                        activity.startService(serviceIntent);
                        // new Handler() binds to the calling thread's looper. After 200 ms,
                        // AlbumSongsRunnable checks the service instance again.
                        new Handler().postDelayed(new AlbumSongsRunnable(this, position), 200);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    MediaLoader.loadSongsByArtist(activity, artist.getStrArtist(), new ArtistDetailPlayCallback(this, position));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    MediaLoader.loadSongsByFolderName(activity, folder.getNameFolder(), new FolderSongPlayCallback(this, position));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                if (MusicPlayerService.getInstance() != null) {
                    // Playlist playback gives the songs list as it stands, without reloading it.
                    MusicPlayerService.getInstance().setPlaylist(songs, position);
                } else {
                    try {
                        Intent serviceIntent = new Intent(activity, MusicPlayerService.class);
                        activity.startService(serviceIntent);
                        // Same 200 ms retry as albums, this time through PlayTrackRunnable.
                        new Handler().postDelayed(new PlayTrackRunnable(this, position), 200);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Crossfades a new background bitmap using two stacked image views. Calls made before the
     * views are bound, or with a null bitmap, are ignored. Example: with flipState 1 the bitmap
     * goes into backgroundView1, which fades in while backgroundView2 fades out, and flipState
     * becomes 2; the next call does the reverse.
     */
    public void setBackgroundImage(Bitmap b) {
        if (backgroundView1 != null && backgroundView2 != null) {
            if (b != null) {
                // Stops any fade still running on either view before the new pair starts.
                backgroundView1.clearAnimation();
                backgroundView2.clearAnimation();
                if (flipState == 1) {
                    backgroundView1.setImageBitmap(b);
                    backgroundView1.startAnimation(fadeInAnimation);
                    backgroundView2.startAnimation(fadeOutAnimation);
                    flipState = 2;
                } else {
                    backgroundView2.setImageBitmap(b);
                    backgroundView2.startAnimation(fadeInAnimation);
                    backgroundView1.startAnimation(fadeOutAnimation);
                    flipState = 1;
                }
            }
        }
    }

    /**
     * Started, next, completed and previous events redraw every row through notifyDataSetChanged.
     * Events with no adapter, a null song or a null song id are ignored, and paused and stopped
     * events do nothing.
     */
    @Override
    public void onSongStarted(SongsMusicStructEnity song) {
        if (adapter != null && song != null && song.getIdSong() != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongPaused(SongsMusicStructEnity song) {

    }

    @Override
    public void onSongStopped(SongsMusicStructEnity song) {

    }

    @Override
    public void onSongNext(SongsMusicStructEnity song) {
        if (adapter != null && song != null && song.getIdSong() != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongCompleted(SongsMusicStructEnity song) {
        if (adapter != null && song != null && song.getIdSong() != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongPrevious(SongsMusicStructEnity song) {
        if (adapter != null && song != null && song.getIdSong() != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the host as activity and registers for song events; onDestroy, not onDetach, removes
     * the registration.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        SongEventDispatcher.addListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SongEventDispatcher.removeListener(this);
    }

    /**
     * Order matters: initViews binds the views that loadSongs fills, and initAnimations must come
     * before any setBackgroundImage call.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_detail_item_fragment, container, false);

        initViews();
        initAnimations();
        loadFromArguments();
        if (MainActivity.getInstance() != null) {
            if (MainActivity.getInstance().getAlbumBitmap() != null) {
                // MainActivity's current album bitmap goes into backgroundView2, which matches
                // flipState 1: the next image fades into backgroundView1 while this one fades out.
                backgroundView2.setImageBitmap(MainActivity.getInstance().getAlbumBitmap());
            }
        }
        return rootView;
    }

    /**
     * Handles the back and Play all buttons. Clicks that ClickThrottle.shouldAllowClick rejects
     * are dropped without analytics or action.
     */
    @Override
    public void onClick(View v) {

        if (ClickThrottle.shouldAllowClick()) {
            switch (v.getId()) {
                case R.id.img_detail_view__back:
                    Analytics.getInstance(getContext()).sendEvent(getContext(), "Detail item Screen", "Click image back", "");
                    if (MainActivity.getInstance() != null) {
                        MainActivity.getInstance().collapseOrGoBack();
                    }
                    break;

                case R.id.rll_frg_detail_item__shuffle:
                    Analytics.getInstance(getContext()).sendEvent(getContext(), "Detail item Screen", "Click button Play all", "");
                    if (songs != null && songs.size() > 0) {
                        // Play all starts from index 0 only if the first song's duration exceeds
                        // 1000. For example, a first song with duration 800 shows the not_play
                        // toast instead, and a null or empty list shows no_song_inlist.
                        if (songs.get(0).getDurationSong() > 1000) {
                            playFromPosition(0);
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.not_play), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_song_inlist), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
