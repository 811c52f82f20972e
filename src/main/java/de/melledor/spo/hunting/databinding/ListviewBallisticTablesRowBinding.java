/*
 * Abstract base for a ballistic table row binding with two text views and three bindable inputs: a
 * curve step measurement, a units setting that wraps an EnumSet of table units, and a measurement
 * system. Subclasses implement the three setters. Getters are declared only for the step
 * measurement and the measurement system.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.models.BallisticCurveStepMeasurement;
import de.melledor.spo.hunting.ballistic.models.constants.CalculationTablesUnit;
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

import java.util.EnumSet;

public abstract class ListviewBallisticTablesRowBinding extends ViewDataBinding {
    @Bindable
    public BallisticCurveStepMeasurement mStepMeasurement;
    /**
     * The wrapped EnumSet can hold any combination of CalculationTablesUnit values, including
     * none.
     */
    @Bindable
    public BindableObject<EnumSet<CalculationTablesUnit>> unitsSetting;
    @NonNull
    public final TextView secondTextView;
    @Bindable
    public MeasurementSystem mMeasurementSystem;
    @NonNull
    public final TextView firstTextView;

    /**
     * The two text views are stored exactly as passed, first then second.
     */
    public ListviewBallisticTablesRowBinding(Object component, View view, TextView firstTextView, TextView secondTextView) {
        // Reserves one observable slot, for example for the units wrapper.
        super(component, view, 1);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setMeasurementSystem(@Nullable MeasurementSystem measurementSystem);

    public abstract void setStepMeasurement(@Nullable BallisticCurveStepMeasurement curveStepMeasurement);

    public abstract void setUnits(@Nullable BindableObject<EnumSet<CalculationTablesUnit>> units);

    public BallisticCurveStepMeasurement getStepMeasurement() {
      return mStepMeasurement;
    }

    public MeasurementSystem getMeasurementSystem() {
      return mMeasurementSystem;
    }
}
