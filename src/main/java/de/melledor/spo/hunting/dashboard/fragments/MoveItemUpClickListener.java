/*
 * Debounced click listener that forwards each click accepted by the debounce window to the weather
 * card item fragment's moveItemUp. The clicked view argument is ignored.
 */
package de.melledor.spo.hunting.dashboard.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoveItemUpClickListener extends DebouncingOnClickListener {
    private final DashboardWeatherCardItemFragment fragment;

    public MoveItemUpClickListener(DashboardWeatherCardItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.moveItemUp();
    }
}
