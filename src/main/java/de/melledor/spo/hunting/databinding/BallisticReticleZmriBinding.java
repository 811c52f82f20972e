/*
 * Holds the three bindable inputs of a reticle layout and exposes them through plain getters. The
 * abstract setters are implemented by BallisticReticleZmriBindingImpl, which also marks each input
 * for redrawing.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.melledor.ballistik_czso.models.result.IResultModel;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

/**
 * Binding for the ZMRI reticle layout, using information
 * from IResultModel, MeasurementSystem and  BallisticReticleCalculationViewModel.ReticleViewMode objects.
 */
public abstract class BallisticReticleZmriBinding extends ViewDataBinding {

    @Bindable
    public IResultModel mResultModel;
    @Bindable
    public BallisticReticleCalculationViewModel.ReticleViewMode mReticleViewMode;
    @Bindable
    public MeasurementSystem mMeasurementSystem;

    /**
     * The 0 passed to ViewDataBinding is the count of observable fields, and this binding tracks
     * none.
     */
    public BallisticReticleZmriBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setResultModel(@Nullable IResultModel resultModel);

    public abstract void setReticleViewMode(@Nullable BallisticReticleCalculationViewModel.ReticleViewMode reticleViewMode);

    public abstract void setMeasurementSystem(@Nullable MeasurementSystem measurementSystem);

    /**
     * The getters only read the stored fields and start no binding work.
     */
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
