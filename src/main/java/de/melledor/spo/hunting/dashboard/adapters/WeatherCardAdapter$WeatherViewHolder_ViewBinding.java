/*
 * Wires the holder's two click methods to views in the inflated card: one view id calls
 * openWeather and the other calls newLocation. Each goes through a debouncing listener that holds
 * the holder. Utils.findRequiredView throws if either view is missing, and unbind releases
 * nothing.
 */
package de.melledor.spo.hunting.dashboard.adapters;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WeatherCardAdapter$WeatherViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public WeatherCardAdapter$WeatherViewHolder_ViewBinding(final WeatherCardAdapter.WeatherViewHolder target, final View source) {
    Utils.findRequiredView(source, 2131427585, "method 'openWeather'")
        .setOnClickListener(new WeatherCardAdapterWeatherViewHolder_ViewBindingOpenWeatherListener(target));
    Utils.findRequiredView(source, 2131427587, "method 'newLocation'")
        .setOnClickListener(new WeatherCardAdapterWeatherViewHolder_ViewBindingNewLocationListener(target));
  }

  @Override
  public void unbind() {
  }
}
