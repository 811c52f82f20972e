package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards new_location_btn clicks to newLocation$app_productionRelease, with repeat clicks
 * debounced.
 */
class DashboardWeatherCardView_ViewBindingNewLocationListener extends DebouncingOnClickListener {
  public final DashboardWeatherCardView val$target;

  public DashboardWeatherCardView_ViewBindingNewLocationListener(DashboardWeatherCardView paramDashboardWeatherCardView) {
    this.val$target = paramDashboardWeatherCardView;
  }

  @Override
  public final void doClick(View paramView) {
    this.val$target.newLocation$hunting();
  }
}
