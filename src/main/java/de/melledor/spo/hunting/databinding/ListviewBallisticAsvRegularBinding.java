/*
 * Declares a list row bound to an AsvRegularStep and a MeasurementSystem. Neither is observable,
 * so the base class gets zero local fields, and both fields stay null until a concrete binding
 * stores them.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.models.calculations.AsvRegularStep;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class ListviewBallisticAsvRegularBinding extends ViewDataBinding {

    @Bindable
    public AsvRegularStep mStep;
    @Bindable
    public MeasurementSystem mMeasurementSystem;

    public ListviewBallisticAsvRegularBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
