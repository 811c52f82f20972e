/*
 * Butter Knife binding that runs the base card binding, then requires menu_btn and
 * new_location_btn in the view and wires them through debouncing listeners to openWeather$hunting
 * and newLocation$hunting.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public final class DashboardWeatherCardView_ViewBinding extends BaseCardView_ViewBinding {
  @UiThread
  public DashboardWeatherCardView_ViewBinding(DashboardWeatherCardView target, View source) {
    super(target, source);

    View view;
    // The description strings only feed the error thrown when an id is missing.
    view = Utils.findRequiredView(source, R.id.menu_btn, "method 'openWeather$app_productionRelease'");
    view.setOnClickListener(new DashboardWeatherCardView_ViewBindingOpenWeatherListener(target));
    view = Utils.findRequiredView(source, R.id.new_location_btn, "method 'newLocation$app_productionRelease'");
    view.setOnClickListener(new DashboardWeatherCardView_ViewBindingNewLocationListener(target));
  }
}
