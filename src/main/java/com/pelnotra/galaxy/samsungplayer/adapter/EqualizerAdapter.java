/*
 * Shows the equalizer presets as a RecyclerView list and reports taps to a PresetListener. Only
 * two fields change after construction, enabled and selectedPosition, and both are read at bind
 * time to pick each tile's icon level and text colour. A tap on an enabled tile stores its
 * position, redraws every tile and then tells the listener.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.enity.EqualizerSelect;

import java.util.ArrayList;

/**
 * The equalizer's preset list: one tile per entry, its icon over its name, entry 0 being the
 * custom levels. Icon levels: 0 normal, 1 selected, 2 off. While the equalizer is off the tiles
 * are greyed and taps do nothing.
 */
public class EqualizerAdapter extends RecyclerView.Adapter<EqualizerAdapter.PresetViewHolder> {
    private final Context context;
    private final ArrayList<EqualizerSelect> presets;
    private final PresetListener listener;
    /**
     * Read both when binding and when a tap arrives.
     */
    private boolean enabled;
    private int selectedPosition;

    public EqualizerAdapter(Context context, ArrayList<EqualizerSelect> presets, PresetListener listener,
                            boolean enabled, int selectedPosition) {
        this.context = context;
        this.presets = presets;
        this.listener = listener;
        this.enabled = enabled;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Does not redraw the tiles. The caller must notify the adapter for the greying to show.
     */
    public void setEnabledState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isActive() {
        return enabled;
    }

    /**
     * Like setEnabledState, this only stores the value, with no redraw.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    @Override
    public PresetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PresetViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_equalizer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final PresetViewHolder holder, int position) {
        EqualizerSelect preset = presets.get(position);
        boolean selected = position == selectedPosition;
        holder.icon.setImageResource(preset.getImg_icon());
        // Off outranks selected. With selectedPosition 3 and enabled false, tile 3 still draws at
        // level 2 and in white_30.
        holder.icon.setImageLevel(!enabled ? 2 : selected ? 1 : 0);
        holder.name.setText(preset.getName());
        holder.name.setTextColor(context.getResources().getColor(!enabled ? R.color.white_30
                : selected ? R.color.blue_33aaff : R.color.white));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read when the tap happens, not when the tile was bound, so
                // switching off blocks taps on tiles that are already on screen.
                if (!enabled) {
                    return;
                }
                // Uses the holder's current adapter position rather than the captured bind
                // position, which can be stale after the list changes.
                selectedPosition = holder.getAdapterPosition();
                // A full redraw, so the previously selected tile loses its highlight as well.
                notifyDataSetChanged();
                // Called after the local selection is updated, so a listener that queries the
                // adapter sees the new state.
                listener.onPresetSelected(selectedPosition);
            }
        });
    }

    /**
     * Icon and name views, looked up once per inflated tile and reused on every bind.
     */
    static class PresetViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        PresetViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_item_equalizer__icon);
            name = itemView.findViewById(R.id.txv_item_equalizer__name);
        }
    }
}
