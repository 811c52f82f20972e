/*
 * Attaches listeners to views of the coefficient edit layout found by numeric resource id: two
 * click listeners and eleven focus listeners. Each listener forwards to a method on the target
 * fragment.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CoefficiencyEditFragment_ViewBinding
implements Unbinder {
    @UiThread
    public CoefficiencyEditFragment_ViewBinding(CoefficiencyEditFragment target, View source) {
        // The two click targets use debouncing listeners, while the focus targets below use plain
        // focus listeners.
        Utils.findRequiredView(source, 2131429693, "method 'onClickBallisticModel'").setOnClickListener(new CoefficiencyEditFragment_ViewBindingOnClickBallisticModelListener(target));
        Utils.findRequiredView(source, 2131427540, "method 'onClickBtnContinue'").setOnClickListener(new CoefficiencyEditFragment_ViewBindingOnClickBtnContinueListener(target));
        // All eleven focus listeners call the same onFocusChange, so leaving any of these inputs
        // triggers the same validation run.
        Utils.findRequiredView(source, 2131427997, "method 'onFocusChange'").setOnFocusChangeListener(new CoefficiencyEditFragment_ViewBindingOnFocusChangeAirPressureInputListener(target));
        Utils.findRequiredView(source, 2131428019, "method 'onFocusChange'").setOnFocusChangeListener(new CoefficiencyEditFragment_ViewBindingOnFocusChangeTemperatureInputListener(target));
        Utils.findRequiredView(source, 2131428008, "method 'onFocusChange'").setOnFocusChangeListener(new CoefficiencyEditFragment_ViewBindingOnFocusChangeHumidityInputListener(target));
        Utils.findRequiredView(source, 2131428004, "method 'onFocusChange'").setOnFocusChangeListener(new CoefficiencyEditFragment_ViewBindingOnFocusChangeDistance1ImperialInputListener(target));
        Utils.findRequiredView(source, 2131428005, "method 'onFocusChange'").setOnFocusChangeListener(new CoefficiencyEditFragment_ViewBindingOnFocusChangeDistance1MetricInputListener(target));
        Utils.findRequiredView(source, 2131428007, "method 'onFocusChange'").setOnFocusChangeListener(new CoefficiencyEditFragment_ViewBindingOnFocusChangeDistance2MetricInputListener(target));
        Utils.findRequiredView(source, 2131428006, "method 'onFocusChange'").setOnFocusChangeListener(new CoefficiencyEditFragment_ViewBindingOnFocusChangeDistance2ImperialInputListener(target));
        Utils.findRequiredView(source, 2131428015, "method 'onFocusChange'").setOnFocusChangeListener(new CoefficiencyEditFragment_ViewBindingOnFocusChangeSpeedV1ImperialInputListener(target));
        Utils.findRequiredView(source, 2131428016, "method 'onFocusChange'").setOnFocusChangeListener(new CoefficiencyEditFragment_ViewBindingOnFocusChangeSpeedV1MetricInputListener(target));
        Utils.findRequiredView(source, 2131428018, "method 'onFocusChange'").setOnFocusChangeListener(new CoefficiencyEditFragment_ViewBindingOnFocusChangeSpeedV2MetricInputListener(target));
        Utils.findRequiredView(source, 2131428017, "method 'onFocusChange'").setOnFocusChangeListener(new CoefficiencyEditFragment_ViewBindingOnFocusChangeSpeedV2ImperialInputListener(target));
    }

    /**
     * This object stores no views and no fragment reference, so there is nothing to release; the
     * listeners stay on the views.
     */
    @Override
    public void unbind() {

    }
}
