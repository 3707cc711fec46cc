/*
 * Holds one folder row's name, path and icon views, looked up once when the row is created.
 * FolderListAdapter.onBindViewHolder then fills them on every bind, and its async art load writes
 * into iconView later.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoLight;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewTextViewLatoRegular;

public class FolderViewHolder extends RecyclerView.ViewHolder {
    final FolderListAdapter adapter;
    ViewTextViewLatoRegular nameView;
    ViewTextViewLatoLight pathView;
    ImageView iconView;

    public FolderViewHolder(FolderListAdapter folderlistadapter, View view) {
        super(view);
        adapter = folderlistadapter;

        // These casts require the folder_item layout to declare these ids with these custom view
        // types.
        nameView = (ViewTextViewLatoRegular) view.findViewById(R.id.txv_item_folder__name);
        pathView = (ViewTextViewLatoLight) view.findViewById(R.id.txv_item_folder__path);
        // The target for album art that FolderListAdapter loads after finding a song with art.
        iconView = ((ImageView) view.findViewById(R.id.img_item_folder__icon));
    }
}
