/*
 * Declares a binding with one result text view and three bindable variables: a measurement system,
 * a result model and a reticle view mode. Each variable has an abstract setter and a plain getter.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.melledor.ballistik_czso.models.result.IResultModel;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class BallisticReticle43Binding extends ViewDataBinding {
    @NonNull
    public final TextView resultView;

    @Bindable
    public MeasurementSystem mMeasurementSystem;
    @Bindable
    public IResultModel mResult;

    @Bindable
    public BallisticReticleCalculationViewModel.ReticleViewMode mReticleViewMode;

    /**
     * The parameter order differs from the base call, with the view first and the component last.
     * The 0 means no observable fields are watched.
     */
    public BallisticReticle43Binding(View view, TextView resultView, Object component) {
        super(component, view, 0);

        this.resultView = resultView;
    }

    /**
     * Subclasses supply the setters. The getters below only return the fields, so they reflect a
     * value only after a setter has stored it.
     */
    public abstract void setMeasurementSystem(@Nullable MeasurementSystem measurementSystem);

    public abstract void setResult(@Nullable IResultModel result);

    public abstract void setReticleViewMode(@Nullable BallisticReticleCalculationViewModel.ReticleViewMode mode);

    public MeasurementSystem getMeasurementSystem() {
      return mMeasurementSystem;
    }

    public IResultModel getResult() {
      return mResult;
    }

    public BallisticReticleCalculationViewModel.ReticleViewMode getReticleViewMode() {
      return mReticleViewMode;
    }
}
