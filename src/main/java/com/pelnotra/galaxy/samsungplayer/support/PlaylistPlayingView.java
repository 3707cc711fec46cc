/*
 * Shows the current playlist as a single shared view that callers place into and remove from a
 * parent layout. obtain inflates it once and keeps it in a static field; inflation runs initViews,
 * which binds an adapter to one song list that show later refills. Row taps, side-bar letters and
 * close swipes go to small listener classes that call back into this view's package fields. Song
 * events only redraw the list, and every touch is reported to an optional touch listener.
 */
package com.pelnotra.galaxy.samsungplayer.support;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cc.solart.wave.WaveSideBarView;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.SongAdapter;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventListener;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

public class PlaylistPlayingView extends RelativeLayout implements SongEventListener {

    /**
     * Kept until release clears it; obtain returns it without inflating again, ignoring the
     * context and parent passed on later calls.
     */
    private static PlaylistPlayingView sharedInstance;

    TouchChangeListener touchListener;

    /**
     * Parent from the latest show, which hide removes this view from.
     */
    private ViewGroup parentGroup;
    private PlaylistCallback callback;

    RecycleViewSwipeToLeftClose recyclerView;
    private WaveSideBarView sideBar;

    Context context;

    private boolean shown = false;
    private boolean touching = false;

    /**
     * Created once in initViews and shared with the adapter; show replaces its contents rather
     * than the list itself.
     */
    ArrayList<SongsMusicStructEnity> songs;

    SongAdapter adapter;

    private int selectedIndex = -1;

    public PlaylistPlayingView(Context context) {
        super(context);
        this.context = context;
    }

    public PlaylistPlayingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PlaylistPlayingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The parent only supplies layout parameters for inflation; the view is not attached until
     * show.
     */
    public static final PlaylistPlayingView obtain(Context context, ViewGroup parent) {
        if (sharedInstance == null) {
            sharedInstance = (PlaylistPlayingView) LayoutInflater.from(context).inflate(R.layout.layout_view_playing_playlist, parent, false);
        }

        return sharedInstance;
    }

    /**
     * Runs from onFinishInflate, once the child views exist; show, refreshList and the pause and
     * stop handlers rely on the fields set here.
     */
    private void initViews() {
        recyclerView = (RecycleViewSwipeToLeftClose) findViewById(R.id.rcv_fragment_playing_playlist__songs);
        sideBar = (WaveSideBarView) findViewById(R.id.quick_side_bar);

        songs = new ArrayList<>();
        adapter = new SongAdapter(context, true, true, songs);
        adapter.setOnItemClickListener(new PlaylistItemClickListener(this));
        recyclerView.setAdapter(adapter);

        LinearLayoutManager linear = new LinearLayoutManager(context);
        linear.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linear);

        sideBar.setOnTouchLetterChangeListener(new PlaylistLetterListener(this));

        recyclerView.setmListenerClose(new PlaylistSwipeCloseListener(this));
    }

    /**
     * Passes the same list back to the adapter and redraws all rows.
     */
    private void refreshList() {
        shown = true;
        adapter.updateSongs(songs);
        adapter.notifyDataSetChanged();
    }

    public static final PlaylistPlayingView getInstance() {
        return sharedInstance;
    }

    public void hide() {
        shown = false;

        // Removal errors are printed and ignored, so the callback below still runs.
        try {
            if (parentGroup != null) {
                parentGroup.removeView(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (callback != null) {
            callback.onHidden();
        }
    }

    /**
     * Song events only redraw the rows, skipping the redraw while the list is empty or not yet
     * built.
     */
    @Override
    public void onSongStarted(SongsMusicStructEnity extra) {
        if (songs != null && songs.size() > 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSongPaused(SongsMusicStructEnity extra) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSongStopped(SongsMusicStructEnity extra) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSongNext(SongsMusicStructEnity extra) {
        if (songs != null && songs.size() > 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSongPrevious(SongsMusicStructEnity extra) {
        if (songs != null && songs.size() > 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSongCompleted(SongsMusicStructEnity entity) {
        if (songs != null && songs.size() > 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public boolean isShowing() {
        return shown;
    }

    /**
     * Hands the list to a running service at once; otherwise starts the service with the position
     * in the intent and sends the playlist 200 ms later through DelayedPlayTask.
     */
    public void playSong(final ArrayList<SongsMusicStructEnity> songs, final int position) {
        if (MusicPlayerService.getInstance() != null) {
            MusicPlayerService.getInstance().setPlaylist(songs, position);
            return;
        }

        try {
            Intent intent = new Intent(context, MusicPlayerService.class);
            intent.putExtra("TAB", "TAB_SONG");
            intent.putExtra("SONG_POSITION", position);
            context.startService(intent);

            // Give the freshly started service time to come up before handing it the playlist
            new Handler().postDelayed(new DelayedPlayTask(this, songs, position), 200);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setCallback(PlaylistCallback callback) {
        this.callback = callback;
    }

    /**
     * Attaches to parentView, copies the given songs into the shared list and redraws it.
     */
    public void show(ArrayList<SongsMusicStructEnity> songs, String singer, ViewGroup parentView) {
        parentGroup = parentView;

        try {
            // addView throws IllegalStateException when this view already has a parent, so the
            // list is not touched in that case.
            parentView.addView(this);
            this.songs.clear();
            this.songs.addAll(songs);
            refreshList();
        } catch (IllegalStateException e1) {
            // Still attached elsewhere: detach from that parent, then add to the new one
            parentGroup = (ViewGroup) getParent();
            // hide also calls the callback's onHidden during this move, before show runs again.
            hide();
            show(songs, singer, parentView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Drops the static reference so the next obtain inflates a new view; the callback and
     * listeners stay on this instance.
     */
    public void release() {
        parentGroup = null;
        sharedInstance = null;
    }

    public void setChangeTouch(TouchChangeListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction includes the pointer index for extra fingers, so their down and up events
        // match no case and leave the flag as it is.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }

        // Reports on every event, moves included, before the event reaches the children.
        if (touchListener != null) {
            touchListener.onTouchChanged(touching);
        }

        return super.dispatchTouchEvent(ev);
    }
}
