/*
 * Wires click listeners on the tables layout's metric-units, MOA and mils check boxes, each to its
 * own handler method on the fragment.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public class CalculationTablesFragment_ViewBinding implements Unbinder {

    @UiThread
    public CalculationTablesFragment_ViewBinding(final CalculationTablesFragment fragment, View source) {
        // findRequiredView throws if the id is absent from the layout, and its message uses the
        // quoted text. DebouncingOnClickListener drops clicks that arrive before the previous
        // click's re-enable has run, so a fast double tap calls the handler once.
        Utils.findRequiredView(source, R.id.checkBoxMetricUnits, "method 'onCmCheckChanged'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onCmCheckChanged();
            }
        });
        Utils.findRequiredView(source, R.id.checkBoxMoa, "method 'onMoaCheckChanged'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onMoaCheckChanged();
            }
        });
        Utils.findRequiredView(source, R.id.checkBoxMils, "method 'onMilCheckChanged'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onMilCheckChanged();
            }
        });
    }

    /**
     * Nothing is cleared because no views or listeners are kept in fields here.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
