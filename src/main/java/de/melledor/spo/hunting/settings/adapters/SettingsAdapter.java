/*
 * RecyclerView adapter for settings whose item count is zero, so RecyclerView has no positions to
 * create or bind view holders for.
 */
package de.melledor.spo.hunting.settings.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SettingsAdapter extends RecyclerView.Adapter {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public final int getItemCount() {
        return 0;
    }

}
