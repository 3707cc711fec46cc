/*
 * Lists music folders with a letter side bar and handles taps on folders, folder headers and their
 * play buttons. onCreateView binds the views, then initFolderAdapter starts a folder load whose
 * FoldersLoadedCallback fills and attaches the adapter. A folder tap records selectedFolder and
 * then checks the network: online, it asks the FolderNavigator to switch to the Folder tab;
 * offline, it opens a DetailItemFragment for that folder directly. A play tap loads the folder's
 * songs through MediaLoader and passes them to the player service, starting the service first if
 * it has no instance.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.Context;
import android.content.Intent;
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
import com.pelnotra.galaxy.samsungplayer.adapter.FolderClickListener;
import com.pelnotra.galaxy.samsungplayer.adapter.FolderListAdapter;
import com.pelnotra.galaxy.samsungplayer.adapter.SongsAdapter;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.state.AppState;
import com.pelnotra.galaxy.samsungplayer.data.MediaLoader;
import com.pelnotra.galaxy.samsungplayer.enity.FolderMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.AlbumListener;
import com.pelnotra.galaxy.samsungplayer.listeners.Marker;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.ui.MainActivity;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;
import com.pelnotra.galaxy.samsungplayer.listeners.Refreshable;

import java.util.ArrayList;

public class FolderFragment extends Fragment implements FolderClickListener {
    private View rootView;
    RecyclerView folderList;
    FolderListAdapter folderAdapter;
    /**
     * onItemClick indexes this list by adapter position, so it must hold the same rows the adapter
     * shows.
     */
    ArrayList<FolderMusicStructEnity> folders;
    SongsAdapter songAdapter;
    ArrayList<SongsMusicStructEnity> songs;

    /**
     * Stays null until setNavigator is called. Each use checks for null, so without a navigator an
     * online tap only records the folder and logs the event.
     */
    private FolderNavigator navigator;
    private Marker activityCallback;
    private AlbumListener detailCallback;

    WaveSideBarView sideBar;


    /**
     * Set by every folder tap and read by openFolderDetail, which passes it under the FOLDER key.
     */
    private FolderMusicStructEnity selectedFolder;

    /**
     * The adapter is created before the load starts, because FoldersLoadedCallback fills it and
     * attaches it to folderList when the folders arrive.
     */
    private void initFolderAdapter() {

        folderAdapter = new FolderListAdapter(getContext());

        MediaLoader.loadFolders(getContext(), new FoldersLoadedCallback(this));

    }

    /**
     * sideBar must be bound here, because FoldersLoadedCallback attaches the letter listener to it
     * later.
     */
    private void initViews() {
        folderList = rootView.findViewById(R.id.rcv_fragment_folder);
        LinearLayoutManager liner = new LinearLayoutManager(getContext());
        liner.setOrientation(RecyclerView.VERTICAL);
        folderList.setLayoutManager(liner);
        sideBar = rootView.findViewById(R.id.frg_folder__quick_side_bar);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
    }

    /**
     * Builds a new DetailItemFragment with the selected folder in its arguments and swaps it in
     * with one transaction. The transaction is committed with commitAllowingStateLoss, which lets
     * the commit go ahead after the host has saved its state, at the risk of losing the change on
     * restore. Nothing happens when MainActivity has no instance.
     */
    public void openFolderDetail() {
        MainActivity activity = MainActivity.getInstance();
        if (activity != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            DetailItemFragment viewDetailFragment = new DetailItemFragment();

            Bundle bundle = new Bundle();
            bundle.putParcelable("FOLDER", selectedFolder);
            bundle.putInt("INDEXT_TAB_FRG", 6);
            viewDetailFragment.setArguments(bundle);
            // detailCallback is the host cast to AlbumListener in onAttach, so this call needs the
            // fragment to be attached.
            detailCallback.onLoadEnd();


            // ✅ Sử dụng transaction
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // ✅ Xoá fragment cũ nếu đang tồn tại
            Fragment oldFragment = fragmentManager.findFragmentByTag("FRG_DETAIL_ITEM");
            // Removing the previous detail fragment first keeps only one fragment under the
            // FRG_DETAIL_ITEM tag.
            if (oldFragment != null) {
                transaction.remove(oldFragment);
            }

            // ✅ Set hiệu ứng
            transaction.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right_style1);

            // ✅ Add mới fragment
            if (!viewDetailFragment.isAdded()) {
                transaction.add(R.id.main_content, viewDetailFragment, "FRG_DETAIL_ITEM");
            }

            // ✅ Ẩn content hiện tại
            Fragment currentFragment = fragmentManager.findFragmentByTag("FRG_CONTENT");
            // The content fragment is hidden rather than removed, so it and its state stay in the
            // manager under FRG_CONTENT.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }

            // ✅ Hiện fragment chi tiết
            transaction.show(viewDetailFragment);

            // ✅ Commit an toàn
            transaction.commitAllowingStateLoss();

            // ✅ Đặt tag hiện tại
            AppState.currentFragmentTag = "FRG_DETAIL_ITEM";

            // ✅ Gọi callback (nếu có)
            if (navigator != null) {
                // The navigator receives the fragment before the transaction has run, because
                // commits execute later on the main thread.
                navigator.onDetailOpened(viewDetailFragment);
            }
        }
    }

    /**
     * Picks the folder by its list position. Online, the switch is left to the navigator through
     * the Folder tab; offline, the detail is opened here. The analytics event is sent even when
     * MainActivity has no instance.
     */
    @Override
    public void onItemClick(int position) {
        MainActivity mainActivity = MainActivity.getInstance();
        if (mainActivity != null) {

            // For example, position 3 selects folders.get(3); a position past the end of the list
            // throws IndexOutOfBoundsException.
            selectedFolder = folders.get(position);

            boolean isOnline = AudioUtils.isNetworkConnected(getContext());

            // CÓ internet
            if (isOnline) {

                if (navigator != null) {
                    navigator.onTabSelected("Folder");
                }
            }
            // KHÔNG có internet
            else {

                openFolderDetail(); // Mở detail nếu offline
            }

        }
        Analytics.getInstance(getContext()).sendEvent(getContext(), "Main Screen", "Touch tab: Folder", "Click item in tab Folder ");
    }

    /**
     * Uses the same branching as onItemClick, but receives the folder object itself and sends its
     * event before the MainActivity check.
     */
    @Override
    public void onFolderClick(FolderMusicStructEnity folder) {
        Analytics.getInstance(getContext()).sendEvent(getContext(), "Main Screen", "Touch tab: Folder", "Click item header in tab Folder ");
        MainActivity mainActivity = MainActivity.getInstance();
        if (mainActivity != null) {
            selectedFolder = folder;
            boolean isOnline = AudioUtils.isNetworkConnected(getContext());

            // CÓ internet
            if (isOnline) {

                if (navigator != null) {
                    navigator.onTabSelected("Folder");
                }
            }
            // KHÔNG có internet
            else {

                openFolderDetail(); // Mở detail nếu offline
            }

        }

    }

    public void setNavigator(FolderNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Both paths play from the first song. With an instance, FolderPlayCallback sets the loaded
     * songs at index 0. Without one, FolderDetailPlayCallback adds the folder name to this intent,
     * starts the service and sets the playlist 200 ms later.
     */
    @Override
    public void onFolderPlay(FolderMusicStructEnity folder) {
        Analytics.getInstance(getContext()).sendEvent(getContext(), "Main Screen", "Touch tab: Folder", "Click PLAY playlist in header tab Folder");
        if (MusicPlayerService.getInstance() != null) {

            MediaLoader.loadSongsByFolderName(getContext(), folder.getNameFolder(), new FolderPlayCallback(this));

        } else {

            try {
                Intent intent = new Intent(getContext(), MusicPlayerService.class);
                // TAB and SONG_POSITION are set here before the load starts; the folder name is
                // added by the callback once the songs arrive.
                intent.putExtra("TAB", "DETAIL_FOLDER");
                intent.putExtra("SONG_POSITION", 0);
                MediaLoader.loadSongsByFolderName(getContext(), folder.getNameFolder(), new FolderDetailPlayCallback(this, intent, folder));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement Refreshable, Marker and AlbumListener. If any one is missing,
        // its cast throws ClassCastException during attach.
        Refreshable contextCallback = (Refreshable) context;
        contextCallback.refresh();
        activityCallback = (Marker) context;
        contextCallback = (Refreshable) context;
        contextCallback.refresh();
        detailCallback = (AlbumListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_folder_fragment, container, false);
        // The order matters: the load started in initFolderAdapter calls back into folderList and
        // sideBar, which initViews binds.
        initViews();
        initFolderAdapter();
        return rootView;
    }





}
