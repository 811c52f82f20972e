/*
 * Debounced click listener that forwards each click accepted by the debounce window to the
 * settings fragment's onLayoutCLick. The clicked view argument is ignored.
 */
package de.melledor.spo.hunting.dashboard.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LayoutClickListener extends DebouncingOnClickListener {
    private final DashboardSettingsFragment fragment;

    public LayoutClickListener(DashboardSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onLayoutCLick();
    }
}
