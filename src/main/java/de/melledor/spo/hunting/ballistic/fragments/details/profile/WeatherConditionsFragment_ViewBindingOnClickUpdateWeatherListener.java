/*
 * Click listener that calls onClickUpdateWeather on the given fragment; the debouncing base class
 * filters rapid repeated clicks before doClick runs.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WeatherConditionsFragment_ViewBindingOnClickUpdateWeatherListener extends DebouncingOnClickListener {
    public final WeatherConditionsFragment fragment;

    public WeatherConditionsFragment_ViewBindingOnClickUpdateWeatherListener(final WeatherConditionsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void doClick(final View p) {
        this.fragment.onClickUpdateWeather();
    }
}
