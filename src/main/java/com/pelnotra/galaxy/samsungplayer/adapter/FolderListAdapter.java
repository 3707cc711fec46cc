/*
 * Drives a RecyclerView whose position 0 is a header and whose positions 1..n show folders 0..n-1.
 * The adapter keeps two lists. folders keeps the caller's order and feeds the rows and the section
 * lookups. displayFolders is a copy sorted newest-first by date added and only fills the header's
 * three recent slots. Rows and header slots each load their folder's songs through MediaLoader to
 * pick cover art. The header slots are chained, so slot 2 is filled only inside slot 1's callback,
 * and slot 3 only inside slot 2's. Every tap passes ClickThrottle before reaching the
 * FolderClickListener.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.bumptech.glide.Glide;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.data.FolderLoadCallback;
import com.pelnotra.galaxy.samsungplayer.data.MediaLoader;
import com.pelnotra.galaxy.samsungplayer.enity.FolderMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;
import com.pelnotra.galaxy.samsungplayer.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    Context context;
    /**
     * The caller's list, held by reference; rows read it at index position - 1.
     */
    private ArrayList<FolderMusicStructEnity> folders;
    /**
     * An adapter-owned copy, refilled and resorted on every setFolders call, so sorting never
     * reorders the caller's list.
     */
    ArrayList<FolderMusicStructEnity> displayFolders;
    /**
     * May be null; every click handler checks before calling it.
     */
    FolderClickListener listener;

    public FolderListAdapter(Context context) {
        this.context = context;
        folders = new ArrayList<>();
        displayFolders = new ArrayList<>();
    }

    private void sortFolders() {
        // Sorts in place, newest first, because the comparator compares the second argument's date
        // to the first's.
        Collections.sort(displayFolders, new DateAddedComparator());
    }

    /**
     * Slot 1 gets its art and click handlers only once its song load calls back, and slots 2 and 3
     * are decided only inside those nested callbacks. Until then, a reused header keeps whatever
     * the slots showed before.
     */
    private void bindHeader(final HeaderViewHolder holder) {
        holder.recentAddedView.setText(context.getResources().getString(R.string.recently_added_folder));
        holder.headerNameView.setText(context.getResources().getString(R.string.folders));

        if (displayFolders != null) {
            if (displayFolders.size() > 0) {
                // Slot 1 is always the most recently added folder.
                holder.recentView1.setBigTextView(displayFolders.get(0).getNameFolder());
                holder.recentView1.getSmallTextView().setVisibility(View.GONE);

                MediaLoader.loadSongsByFolderName(context, displayFolders.get(0).getNameFolder(), new FolderLoadCallback() {
                    @Override
                    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs) {
                        // The Glide call is wrapped so that a failure there still lets the click
                        // handlers below be attached.
                        try {
                            if (songs != null && songs.size() > 0) {
                                // Uses only the first song's art, whereas folder rows scan for the
                                // first song that has art.
                                Glide.with(context).load(songs.get(0).getUriAvataAlbum())
                                        .placeholder(R.drawable.ico_item_song).thumbnail(0.3f)
                                        .into(holder.recentView1.getIconImg());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        holder.recentView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickThrottle.shouldAllowClick()) {
                                    if (listener != null) {
                                        // The index is read when the tap happens, so a later
                                        // setFolders makes this open whichever folder is newest at
                                        // that moment.
                                        listener.onFolderClick(displayFolders.get(0));
                                    }
                                }
                            }
                        });

                        holder.recentView1.getIconPlay().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickThrottle.shouldAllowClick()) {
                                    if (listener != null) {
                                        listener.onFolderPlay(displayFolders.get(0));
                                    }
                                }
                            }
                        });

                        // Slot 2 appears only when at least two folders exist, and slot 3 only
                        // when three exist.
                        if (displayFolders.size() > 1) {
                            holder.recentView2.setVisibility(View.VISIBLE);
                            holder.recentView2.setBigTextView(displayFolders.get(1).getNameFolder());
                            holder.recentView2.getSmallTextView().setVisibility(View.GONE);

                            MediaLoader.loadSongsByFolderName(context, displayFolders.get(1).getNameFolder(), new FolderLoadCallback() {
                                @Override
                                public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs) {
                                    try {
                                        if (songs != null && songs.size() > 0) {
                                            Glide.with(context).load(songs.get(0).getUriAvataAlbum())
                                                    .placeholder(R.drawable.ico_item_song).thumbnail(0.3f)
                                                    .into(holder.recentView2.getIconImg());
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    holder.recentView2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (ClickThrottle.shouldAllowClick()) {
                                                if (listener != null) {
                                                    listener.onFolderClick(displayFolders.get(1));
                                                }
                                            }
                                        }
                                    });

                                    holder.recentView2.getIconPlay().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (ClickThrottle.shouldAllowClick()) {
                                                if (listener != null) {
                                                    listener.onFolderPlay(displayFolders.get(1));
                                                }
                                            }
                                        }
                                    });

                                    if (displayFolders.size() > 2) {
                                        holder.recentView3.setVisibility(View.VISIBLE);
                                        holder.recentView3.setBigTextView(displayFolders.get(2).getNameFolder());
                                        holder.recentView3.getSmallTextView().setVisibility(View.GONE);

                                        MediaLoader.loadSongsByFolderName(context, displayFolders.get(2).getNameFolder(), new FolderLoadCallback() {
                                            @Override
                                            public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs) {
                                                try {
                                                    if (songs != null && songs.size() > 0) {
                                                        Glide.with(context).load(songs.get(0).getUriAvataAlbum())
                                                                .placeholder(R.drawable.ico_item_song).thumbnail(0.3f)
                                                                .into(holder.recentView3.getIconImg());
                                                    }
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                                holder.recentView3.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (ClickThrottle.shouldAllowClick()) {
                                                            if (listener != null) {
                                                                listener.onFolderClick(displayFolders.get(2));
                                                            }
                                                        }

                                                    }
                                                });
                                                holder.recentView3.getIconPlay().setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (ClickThrottle.shouldAllowClick()) {
                                                            if (listener != null) {
                                                                listener.onFolderPlay(displayFolders.get(2));
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        // INVISIBLE rather than GONE keeps the slot's space, so
                                        // the visible slots keep their fixed width and place.
                                        holder.recentView3.setVisibility(View.INVISIBLE);
                                    }
                                }
                            });
                        } else {
                            // With exactly one folder, both later slots are hidden.
                            holder.recentView2.setVisibility(View.INVISIBLE);
                            holder.recentView3.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            } else {
                // With no folders, slots 2 and 3 are hidden while slot 1 is left as it was.
                holder.recentView2.setVisibility(View.INVISIBLE);
                holder.recentView3.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Matches a section code against the character code of each folder's uppercased first letter.
     * For example, section 82 ('R') finds "rock". The result is an index into folders with no
     * header offset, or -1 if nothing matches. Folder names must be non-empty, or charAt(0)
     * throws.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < folders.size(); i++) {
            if (folders.get(i).getNameFolder().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike getPositionForSection, this compares the first letter case-sensitively and adds 1 for
     * the header. For folders ["Abc", "bar"], the letter "b" gives adapter position 2. It returns
     * -1 when no folder matches.
     */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < folders.size(); i++) {
            String sortStr = (folders.get(i).getNameFolder().charAt(0)) + "";
            if (sortStr.equals(letter))
                return i + 1;
        }
        return -1;
    }

    /**
     * Returns the character code of the folder's uppercased first letter, the same numbering
     * getPositionForSection expects.
     */
    @Override
    public int getSectionForPosition(int position) {

        // The position here indexes folders directly and does not skip the header row.
        return folders.get(position).getNameFolder().toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // An empty array means no section labels are offered to a fast-scroll index.
        return new Object[0];
    }

    public void setListener(FolderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rows keep the caller's order, while only the header copy is sorted. The method does not
     * notify the RecyclerView, so the caller must refresh the list.
     */
    public void setFolders(ArrayList<FolderMusicStructEnity> folders) {
        this.folders = folders;

        displayFolders.clear();
        displayFolders.addAll(folders);
        sortFolders();
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, so an empty folder list still shows the header alone.
        return folders.size() + 1;
    }

    @Override
    public long getItemId(int pos) {
        // Shifts past the header so that ids line up with folder indexes.
        return super.getItemId(pos - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 a folder row; onCreateViewHolder relies on the same two
        // values.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int position) {
        // The holder's class, set by view type, picks the branch; adapter position 3 shows
        // folders.get(2).
        if (viewholder instanceof FolderViewHolder) {
            ((FolderViewHolder) viewholder).nameView.setText(folders.get(position - 1).getNameFolder());
            ((FolderViewHolder) viewholder).pathView.setText(folders.get(position - 1).getPath());
            ((FolderViewHolder) viewholder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickThrottle.shouldAllowClick()) {
                        if (listener != null) {
                            // Reports the index captured at bind time, so it stays correct only
                            // until the list changes without a rebind.
                            listener.onItemClick(position - 1);
                        }
                    }
                }
            });

            // Loads the folder's songs asynchronously, just to find art for this row's icon.
            MediaLoader.loadSongsByFolderName(context, folders.get(position - 1).getNameFolder(), new FolderLoadCallback() {
                @Override
                public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs) {
                    // A row recycled for another folder meanwhile keeps the art of its new folder.
                    if (songs != null && songs.size() > 0 && viewholder.getAdapterPosition() == position) {
                        // Takes the first song with a non-null, non-empty art URI. The break stops
                        // the loop once a load has started, while an exception moves on to the
                        // next song.
                        for (int i = 0; i < songs.size(); i++) {
                            if ((songs.get(i).getUriAvataAlbum() != null) && (!songs.get(i).getUriAvataAlbum().equals(""))) {
                                try {
                                    Glide.with(context).load(songs.get(i).getUriAvataAlbum())
                                            .placeholder(R.drawable.ico_item_song).thumbnail(0.3f)
                                            .into(((FolderViewHolder) viewholder).iconView);
                                    break;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                        }
                    }
                }
            });
        } else if (viewholder instanceof HeaderViewHolder) {
            // Makes the three header slots square and equal, e.g. (1080 - 78) / 3 = 334 px on a
            // 1080 px screen with a 78 px dimension.
            int itemWidth = (int) ((ScreenUtils.getScreenWidth(context) -
                    context.getResources().getDimension(R.dimen._26sdp))/3);

            // One params object is shared by all three slots, which keeps their sizes identical.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    ((HeaderViewHolder) viewholder).recentView1.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;

            ((HeaderViewHolder) viewholder).recentView1.setLayoutParams(layoutParams);
            ((HeaderViewHolder) viewholder).recentView2.setLayoutParams(layoutParams);
            ((HeaderViewHolder) viewholder).recentView3.setLayoutParams(layoutParams);

            // Content is bound after sizing, so the slots already have their final dimensions when
            // art loads.
            bindHeader((HeaderViewHolder) viewholder);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Must match getItemViewType: 0 inflates the header layout and anything else a folder row.
        if (viewType == 0) {//header
            View headerView = inflater.inflate(R.layout.layout_rcv_frm_style_one_header, viewGroup, false);
            return new HeaderViewHolder(this, headerView);
        } else {
            View v = inflater.inflate(R.layout.folder_item, viewGroup, false);
            return new FolderViewHolder(this, v);
        }
    }

    /**
     * A raw Comparator that puts later date_added values first. For dates 100 and 200, compare
     * gives 200.compareTo(100) > 0, so the 200 entry sorts ahead. A null date_added on the second
     * argument makes compare throw.
     */
    class DateAddedComparator implements Comparator {
        public int compareDateAdded(FolderMusicStructEnity object1, FolderMusicStructEnity object2) {
            return object2.getDate_added().compareTo(object1.getDate_added());
        }

        @Override
        public int compare(Object object1, Object object2) {
            // The casts mean the sorted list may hold only FolderMusicStructEnity objects.
            return compareDateAdded((FolderMusicStructEnity) object1, (FolderMusicStructEnity) object2);
        }
    }
}
