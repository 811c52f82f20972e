package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards menu_btn clicks to openWeather$app_productionRelease, with repeat clicks debounced.
 */
class DashboardWeatherCardView_ViewBindingOpenWeatherListener extends DebouncingOnClickListener {
  public final DashboardWeatherCardView val$target;

  public DashboardWeatherCardView_ViewBindingOpenWeatherListener(DashboardWeatherCardView paramDashboardWeatherCardView) {
    this.val$target = paramDashboardWeatherCardView;
  }

  @Override
  public final void doClick(View paramView) {
    this.val$target.openWeather$hunting();
  }
}
