package com.pelnotra.galaxy.samsungplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.enity.EqualizerSelect;

import java.util.ArrayList;

/**
 * The equalizer's preset list: one tile per entry, its icon over its name, entry 0 being the
 * custom levels. The selected tile shows icon level 1 and a blue name. While the equalizer is off
 * the tiles are dimmed and taps do nothing.
 */
public class EqualizerAdapter extends RecyclerView.Adapter<EqualizerAdapter.PresetViewHolder> {
    private final Context context;
    private final ArrayList<EqualizerSelect> presets;
    private final PresetListener listener;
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

    public void setEnabledState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isActive() {
        return enabled;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    @Override
    public PresetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout tile = new LinearLayout(context);
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER);
        int padding = (int) context.getResources().getDimension(R.dimen._6sdp);
        tile.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        tile.addView(icon);
        tile.addView(name);
        return new PresetViewHolder(tile, icon, name);
    }

    @Override
    public void onBindViewHolder(final PresetViewHolder holder, int position) {
        EqualizerSelect preset = presets.get(position);
        boolean selected = position == selectedPosition;
        holder.icon.setImageResource(preset.getImg_icon());
        holder.icon.setImageLevel(selected ? 1 : 0);
        holder.name.setText(preset.getName());
        holder.name.setTextColor(context.getResources().getColor(selected ? R.color.blue_33aaff : R.color.white));
        holder.itemView.setAlpha(enabled ? 1f : 0.3f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!enabled) {
                    return;
                }
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                listener.onPresetSelected(selectedPosition);
            }
        });
    }

    static class PresetViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        PresetViewHolder(View itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
