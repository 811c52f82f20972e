/*
 * Declares the abstract binding type for a reticle layout. It holds the unit-label TextView and
 * three bindable inputs, provides their getters, and leaves to the subclass the setters that mark
 * dirty bits and request a rebind.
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

public abstract class BallisticReticleRapidz8Binding extends ViewDataBinding {

    @NonNull
    public final TextView reticleText;

    /**
     * The subclass's executeBindings reads these public fields. Assigning one directly sets no
     * dirty bit and sends no notification, so use the setters.
     */
    @Bindable
    public IResultModel mResultModel;
    @Bindable
    public BallisticReticleCalculationViewModel.ReticleViewMode mReticleViewMode;
    @Bindable
    public MeasurementSystem mMeasurementSystem;

    public BallisticReticleRapidz8Binding(View view, TextView textView, Object obj) {
        // Zero is the number of observed local fields, which matches the implementation's
        // onFieldChange always returning false.
        super(obj, view, 0);
        reticleText = textView;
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
