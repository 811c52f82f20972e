/*
 * Wires six views of the WeatherConditionsFragment layout to click listeners, each forwarding a
 * click to one method of the fragment. Views are looked up by resource ID inside the given source
 * view, and each listener keeps a reference to the fragment. No view is stored in a field, so
 * unbind has nothing to clear.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class WeatherConditionsFragment_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws IllegalStateException when an ID is missing from source; the quoted
     * method name goes into that error message.
     */
    @UiThread
    public WeatherConditionsFragment_ViewBinding(final WeatherConditionsFragment fragment, final View source) {

        Utils.findRequiredView(source, 2131427567, "method 'onClickUpdateWeather'")
                .setOnClickListener(new WeatherConditionsFragment_ViewBindingOnClickUpdateWeatherListener(fragment));
        Utils.findRequiredView(source, 2131427554, "method 'onClickOtherLocation'")
                .setOnClickListener(new WeatherConditionsFragment_ViewBindingOnClickOtherLocationListener(fragment));
        Utils.findRequiredView(source, 2131427534, "method 'onClickCalculateEnvironments'")
                .setOnClickListener(new WeatherConditionsFragment_ViewBindingOnClickCalculateEnvironmentsListener(fragment));
        Utils.findRequiredView(source, 2131427552, "method 'onClickContinue'")
                .setOnClickListener(new WeatherConditionsFragment_ViewBindingOnClickContinueListener(fragment));
        Utils.findRequiredView(source, 2131428466, "method 'onLayoutClick'")
                .setOnClickListener(new WeatherConditionsFragment_ViewBindingOnLayoutClickListener(fragment));
        Utils.findRequiredView(source, 2131427574, "method 'onShowConditionsInfo'")
                .setOnClickListener(new WeatherConditionsFragment_ViewBindingOnShowConditionsInfoListener(fragment));
    }

    /**
     * Does nothing: no view references are held, and the click listeners remain attached to their
     * views after unbind.
     */
    @Override
    public void unbind() {

    }
}
