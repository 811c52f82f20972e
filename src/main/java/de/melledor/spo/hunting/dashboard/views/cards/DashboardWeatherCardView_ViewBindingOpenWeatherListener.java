/*
 * Keeps the weather card it was created for and calls openWeather$hunting on it from doClick,
 * which the base class runs only for clicks that pass its debouncing.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards menu_btn clicks to openWeather, with repeat clicks debounced.
 */
class DashboardWeatherCardView_ViewBindingOpenWeatherListener extends DebouncingOnClickListener {
  public final DashboardWeatherCardView target;

  public DashboardWeatherCardView_ViewBindingOpenWeatherListener(DashboardWeatherCardView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.openWeather$hunting();
  }
}
