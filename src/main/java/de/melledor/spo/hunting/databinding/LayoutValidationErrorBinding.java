/*
 * Declares the binding for a validation error layout with four bindable inputs: a measurement, a
 * cross-visibility flag, a unit and an error text. It keeps the root LinearLayout as container and
 * reserves one observable slot, which the subclass uses for the measurement. The setters are
 * abstract; the subclass stores each value, marks its dirty bit and requests a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;

public abstract class LayoutValidationErrorBinding extends ViewDataBinding {

    @Bindable
    public BindableMeasurement mMeasurement;
    @Bindable
    public Boolean mCrossVisible;
    @Bindable
    public String mUnit;
    @NonNull
    public final LinearLayout container;
    @Bindable
    public String mErrorText;

    public LayoutValidationErrorBinding(Object bindingComponent, View view, LinearLayout container) {
        super(bindingComponent, view, 1);
        this.container = container;
    }

    public abstract void setMeasurement(@Nullable BindableMeasurement measurement);

    public abstract void setUnit(@Nullable String unit);

    public abstract void setErrorText(@Nullable String errorText);

    public abstract void setCrossVisible(@Nullable Boolean crossVisible);

    public BindableMeasurement getMeasurement() {
      return mMeasurement;
    }

    public Boolean getCrossVisible() {
      return mCrossVisible;
    }

    public String getUnit() {
      return mUnit;
    }

    public String getErrorText() {
      return mErrorText;
    }
}
