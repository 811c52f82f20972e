/*
 * Declares the abstract binding type for a reticle layout with three bindable inputs: a result
 * model, a reticle view mode and a measurement system. Only the getters are concrete; a subclass
 * must supply the setters.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.melledor.ballistik_czso.models.result.IResultModel;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class BallisticReticleZbiBinding extends ViewDataBinding {

    @Bindable
    public IResultModel mResultModel;
    @Bindable
    public BallisticReticleCalculationViewModel.ReticleViewMode mReticleViewMode;
    @Bindable
    public MeasurementSystem mMeasurementSystem;

    public BallisticReticleZbiBinding(Object obj, View view) {
        // The trailing zero is the number of observed local fields.
        super(obj, view, 0);
    }

    public abstract void setResultModel(@Nullable IResultModel value);

    public abstract void setReticleViewMode(@Nullable BallisticReticleCalculationViewModel.ReticleViewMode value);

    public abstract void setMeasurementSystem(@Nullable MeasurementSystem value);

    public IResultModel getResultModel() {
      return mResultModel;
    }

    public BallisticReticleCalculationViewModel.ReticleViewMode getReticleViewMode() {
      return mReticleViewMode;
    }

    public MeasurementSystem getMeasurementSystem() {
      return mMeasurementSystem;
    }

}
