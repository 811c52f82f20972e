/*
 * Declares a list row bound to one AsvLinearStep and the MeasurementSystem used to format its
 * distances. Neither value is an observable, so the base class gets zero local fields and changes
 * arrive only through the setters.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.models.calculations.AsvLinearStep;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class ListviewBallisticAsvLinearBinding extends ViewDataBinding {

    @Bindable
    public AsvLinearStep mStep;
    @Bindable
    public MeasurementSystem mMeasurementSystem;

    public ListviewBallisticAsvLinearBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
