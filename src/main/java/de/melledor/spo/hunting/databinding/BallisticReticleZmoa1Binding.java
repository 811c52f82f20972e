/*
 * Holds the three bindable variables of this reticle layout: a result model, a reticle view mode
 * and a measurement system. Each has a getter, while the setters are left abstract so that a
 * subclass can couple each store with a dirty bit and a rebind request.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BallisticReticleZmoa1Binding extends ViewDataBinding {
    // variables
    @Bindable public at.melledor.ballistik_czso.models.result.IResultModel mResultModel;
    @Bindable public de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode mReticleViewMode;
    @Bindable public de.melledor.spo.hunting.shared.common.units.MeasurementSystem mMeasurementSystem;

    /**
     * The 0 tells ViewDataBinding that there are no observable fields to watch, so changes reach
     * the views only through the setters.
     */
    public BallisticReticleZmoa1Binding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
    public abstract void setMeasurementSystem(@Nullable de.melledor.spo.hunting.shared.common.units.MeasurementSystem MeasurementSystem);
    public abstract void setResultModel(@Nullable at.melledor.ballistik_czso.models.result.IResultModel ResultModel);
    public abstract void setReticleViewMode(@Nullable de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode ReticleViewMode);

    /**
     * Returns the stored model as is, possibly null, without triggering any rebind.
     */
    public at.melledor.ballistik_czso.models.result.IResultModel getResultModel() {
      return mResultModel;
    }

    public de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode getReticleViewMode() {
      return mReticleViewMode;
    }

    public de.melledor.spo.hunting.shared.common.units.MeasurementSystem getMeasurementSystem() {
      return mMeasurementSystem;
    }
}
