/*
 * Declares the binding API for the Rapidz5 reticle layout. It has three bindable fields for the
 * result model, view mode and measurement system, and abstract setters that a subclass implements
 * to record changes and request rebinds. Its getters return the fields directly, with no rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.melledor.ballistik_czso.models.result.IResultModel;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class BallisticReticleRapidz5Binding extends ViewDataBinding {

    @Bindable
    public IResultModel mResultModel;
    @Bindable
    public BallisticReticleCalculationViewModel.ReticleViewMode mViewMode;
    @Bindable
    public MeasurementSystem mMeasurementSystem;

    public BallisticReticleRapidz5Binding(Object _bindingComponent, View _root) {
        // Passes zero as the count of observed local fields, so no observable objects are tracked
        // for this layout.
        super(_bindingComponent, _root, 0);
    }

    public abstract void setResultModel(@Nullable IResultModel resultModel);

    public abstract void setViewMode(@Nullable BallisticReticleCalculationViewModel.ReticleViewMode viewMode);

    public abstract void setMeasurementSystem(@Nullable MeasurementSystem measurementSystem);

    public IResultModel getResultModel() {
      return mResultModel;
    }

    public BallisticReticleCalculationViewModel.ReticleViewMode getViewMode() {
      return mViewMode;
    }

    public MeasurementSystem getMeasurementSystem() {
      return mMeasurementSystem;
    }

}
