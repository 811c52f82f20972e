/*
 * Declares a second validation error binding with the same bindable fields as the cross variant
 * (measurement, cross flag, unit and error text), plus the root container and one observable slot.
 * Only the unit and cross-flag setters are declared abstract here, with getters for those two
 * values.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;

public abstract class LayoutValidationErrorWithoutCrossBinding extends ViewDataBinding {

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

    public LayoutValidationErrorWithoutCrossBinding(Object bindingComponent, View view, LinearLayout container) {
        super(bindingComponent, view, 1);
        this.container = container;
    }

    public abstract void setUnit(@Nullable String unit);

    public abstract void setCrossVisible(@Nullable Boolean crossVisible);

    public Boolean getCrossVisible() {
      return mCrossVisible;
    }

    public String getUnit() {
      return mUnit;
    }
}
