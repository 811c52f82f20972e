/*
 * Forwards a click on the other-location control to the fragment's onClickOtherLocation handler;
 * the DebouncingOnClickListener base drops rapid repeat clicks, and doClick runs only for the
 * clicks it lets through.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WeatherConditionsFragment_ViewBindingOnClickOtherLocationListener extends DebouncingOnClickListener {
    public final WeatherConditionsFragment fragment;

    public WeatherConditionsFragment_ViewBindingOnClickOtherLocationListener(final WeatherConditionsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void doClick(final View p) {
        this.fragment.onClickOtherLocation();
    }
}
