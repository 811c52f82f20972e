/*
 * Declares a view mode, a measurement system and a result model as bindable inputs of a reticle
 * layout. Each is a public field with an abstract setter for a subclass and a getter that returns
 * the field as stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.melledor.ballistik_czso.models.result.IResultModel;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class BallisticReticleZmoaT30Binding extends ViewDataBinding {
    @Bindable
    public BallisticReticleCalculationViewModel.ReticleViewMode mViewMode;
    @Bindable
    public MeasurementSystem mSystem;
    @Bindable
    public IResultModel mResult;

    /**
     * Passing 0 as the local field count means no fields inside these inputs are observed, so only
     * the setters can mark the layout for a redraw.
     */
    public BallisticReticleZmoaT30Binding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
    public abstract void setViewMode(@Nullable BallisticReticleCalculationViewModel.ReticleViewMode ViewMode);

    public abstract void setSystem(@Nullable MeasurementSystem System);

    public abstract void setResult(@Nullable IResultModel Result);

    public BallisticReticleCalculationViewModel.ReticleViewMode getViewMode() {
      return mViewMode;
    }

    public MeasurementSystem getSystem() {
      return mSystem;
    }

    public IResultModel getResult() {
      return mResult;
    }
}
