/*
 * Declares the bindable state of a reticle layout binding: public fields for result model,
 * measurement system and reticle view mode. Plain getters read them, while abstract setters are
 * left for a subclass, which decides how a new value marks the binding dirty and triggers a
 * rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.melledor.ballistik_czso.models.result.IResultModel;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class BallisticReticleRapidz800Binding extends ViewDataBinding {
    @Bindable
    public IResultModel mResultModel;

    @Bindable
    public MeasurementSystem mMeasurementSystem;

    @Bindable
    public BallisticReticleCalculationViewModel.ReticleViewMode mViewMode;

    public BallisticReticleRapidz800Binding(
            Object _bindingComponent,
            View _root) {
        // The final 0 tells ViewDataBinding that this binding observes no fields, so no field
        // listeners are allocated.
        super(_bindingComponent, _root, 0);
    }
    public abstract void setMeasurementSystem(@Nullable MeasurementSystem MeasurementSystem);
    public abstract void setResultModel(@Nullable IResultModel ResultModel);
    public abstract void setViewMode(@Nullable BallisticReticleCalculationViewModel.ReticleViewMode ViewMode);

    /**
     * Returns the field directly; it is null until a setter stores a model.
     */
    public IResultModel getResultModel() {
      return mResultModel;
    }

    public MeasurementSystem getMeasurementSystem() {
      return mMeasurementSystem;
    }

    public BallisticReticleCalculationViewModel.ReticleViewMode getViewMode() {
      return mViewMode;
    }
}
