/*
 * Holds a final reference to one weather card and calls its newLocation$hunting method on each
 * click the debouncing base lets through; the view argument is unused.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards new_location_btn clicks to newLocation, with repeat clicks
 * debounced.
 */
class DashboardWeatherCardView_ViewBindingNewLocationListener extends DebouncingOnClickListener {
  public final DashboardWeatherCardView target;

  public DashboardWeatherCardView_ViewBindingNewLocationListener(DashboardWeatherCardView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.newLocation$hunting();
  }
}
