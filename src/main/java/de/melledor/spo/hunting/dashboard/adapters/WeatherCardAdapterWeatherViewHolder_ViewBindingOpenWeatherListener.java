/*
 * Forwards a debounced click to the bound holder's openWeather method. DebouncingOnClickListener
 * calls doClick only after filtering rapid repeat clicks, and the clicked view is ignored.
 */
package de.melledor.spo.hunting.dashboard.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WeatherCardAdapterWeatherViewHolder_ViewBindingOpenWeatherListener extends DebouncingOnClickListener {
  public final WeatherCardAdapter.WeatherViewHolder target;

  public WeatherCardAdapterWeatherViewHolder_ViewBindingOpenWeatherListener(final WeatherCardAdapter.WeatherViewHolder holder) {
    super();
    this.target = holder;
  }

  @Override
  public final void doClick(final View p0) {
    target.openWeather();
  }
}
