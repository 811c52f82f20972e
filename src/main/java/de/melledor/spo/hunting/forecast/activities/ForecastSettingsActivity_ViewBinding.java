/*
 * Connects clicks on the measurement_type view to ForecastSettingsActivity.onClickMeasurement
 * through ButterKnife, using a debouncing listener so rapid repeated taps are dropped.
 */
package de.melledor.spo.hunting.forecast.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public class ForecastSettingsActivity_ViewBinding implements Unbinder {
    @UiThread
    public ForecastSettingsActivity_ViewBinding(final ForecastSettingsActivity activity, View view) {
        // findRequiredView fails with an error naming this method if the view has no
        // measurement_type descendant.
        Utils.findRequiredView(view, R.id.measurement_type, "method 'onClickMeasurement'")
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickMeasurement();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
