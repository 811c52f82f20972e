/*
 * Binds a validation error layout with an error text view and a measurement text view, whose
 * visibility depends on the cross flag and on whether a unit is set. Each setter stores its value,
 * sets one dirty bit (measurement 0x1, cross 0x2, unit 0x4, error text 0x8; invalidateAll uses
 * 0x10) and requests a rebind. The measurement is also observed, so changes inside it set 0x1 too.
 * executeBindings first derives branch bits from the cross flag, combines them with the unit to
 * decide visibility, and then writes the text and the range.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;

public class LayoutValidationErrorBindingImpl extends LayoutValidationErrorBinding {

    public long dirtyFlags = -1L;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextView measurementView;

    public LayoutValidationErrorBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: 0 the root container, 1 the error view, 2 the measurement view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private LayoutValidationErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] objectArray) {
        super(bindingComponent, view, (LinearLayout) objectArray[0]);
        errorView = (TextView) objectArray[1];
        errorView.setTag(null);
        measurementView = (TextView) objectArray[2];
        measurementView.setTag(null);
        container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0:
                BindableMeasurement changedMeasurement = (BindableMeasurement) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids 3, 89, 26 and 34 go to the measurement, cross, unit and error-text setters;
        // any other id returns false.
        if (3 == variableId) {
            setMeasurement((BindableMeasurement) variable);
        } else if (89 == variableId) {
            setCrossVisible((Boolean) variable);
        } else if (26 == variableId) {
            setUnit((String) variable);
        } else {
            if (34 != variableId) {
                return false;
            }
            setErrorText((String) variable);
        }

        return true;
    }

    @Override
    public final void setMeasurement(@Nullable BindableMeasurement bindableMeasurement) {
        // Registering first moves the listener from the old measurement to the new one, so changes
        // inside the new object reach onFieldChange slot 0.
        updateRegistration(0, bindableMeasurement);
        mMeasurement = bindableMeasurement;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);

        super.requestRebind();
    }

    @Override
    public final void setUnit(@Nullable String unit) {
        this.mUnit = unit;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void setErrorText(@Nullable String errorText) {
        this.mErrorText = errorText;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void setCrossVisible(@Nullable Boolean crossVisible) {
        this.mCrossVisible = crossVisible;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BindableMeasurement measurement = this.mMeasurement;
        Boolean crossVisible = this.mCrossVisible;
        String unit = this.mUnit;
        String errorText = this.mErrorText;
        // 0x16 = 0x10 | 0x4 | 0x2: the cross flag is evaluated on a full invalidation, a unit
        // change or a cross change. safeUnbox turns a null Boolean into false.
        long crossFlags = flags & 0x16L;
        boolean showCross;
        if (crossFlags != 0L) {
            showCross = ViewDataBinding.safeUnbox(crossVisible);
            if (crossFlags != 0L) {
                // Marks which branch of the visibility expressions has to be evaluated.
                if (showCross) {
                    flags = flags | 0x40L | 0x100L;
                } else {
                    flags = flags | 0x20L | 0x80L;
                }
            }
        } else {
            showCross = false;
        }
        boolean errorShown;
        boolean measurementShown;
        // 0x140 = 0x100 | 0x40, the bits set when the cross is shown. Example: cross true and unit
        // null give errorShown true and measurementShown false; with a non-null unit the two swap.
        if ((flags & 0x140L) != 0L) {
            errorShown = (flags & 0x40L) != 0L && unit == null;
            measurementShown = (flags & 0x100L) != 0L && unit != null;
        } else {
            errorShown = false;
            measurementShown = false;
        }
        long visibilityFlags = flags & 0x16L;
        boolean errorVisible;
        boolean measurementVisible;
        if (visibilityFlags != 0L) {
            // Both views also require the cross to be shown, so with cross false bindGoneUnless
            // receives false for both, whatever the unit is.
            errorVisible = showCross && errorShown;
            measurementVisible = showCross && measurementShown;
        } else {
            errorVisible = false;
            measurementVisible = false;
        }
        // 0x18 = 0x10 | 0x8: the error text is written on a full invalidation or an error-text
        // change.
        if ((flags & 0x18L) != 0L) {
            TextViewBindingAdapter.setText(errorView, errorText);
        }
        if (visibilityFlags != 0L) {
            BindableAdapter.bindGoneUnless(errorView, errorVisible);
            BindableAdapter.bindGoneUnless(measurementView, measurementVisible);
        }
        // 0x15 = 0x10 | 0x4 | 0x1: the range is rebound when the measurement, its contents or the
        // unit change.
        if ((flags & 0x15L) != 0L) {
            MeasurementAdapter.bindMeasurementRange(measurementView, measurement, unit);
        }
    }


}
