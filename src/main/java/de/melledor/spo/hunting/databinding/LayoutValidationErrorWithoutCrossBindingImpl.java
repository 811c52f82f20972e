/*
 * Binds a measurement, a cross-visible flag and two strings into a LinearLayout container that
 * holds two TextViews, and records which inputs changed in a bit mask. Setters and the observed
 * measurement set bits in mDirtyFlags and request a rebind. executeBindings later takes a copy of
 * the mask and clears it, works out both visibilities from the flag and from the value held in
 * mUnit, and writes only the views whose inputs changed. The bits are 0x1 measurement, 0x2 cross
 * flag, 0x4 mUnit, 0x8 mErrorText and 0x10 full invalidation; 0x20 to 0x100 exist only inside one
 * pass.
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

import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;

public class LayoutValidationErrorWithoutCrossBindingImpl extends LayoutValidationErrorWithoutCrossBinding {
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10. It is
     * read and written only while holding this object's monitor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public LayoutValidationErrorWithoutCrossBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects 3 tagged views in slot order: 0 is the container and 1 and 2 are
        // the text views. There are no includes and no views found by id alone.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutValidationErrorWithoutCrossBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.mboundView1 = (TextView) bindings[1];
        // Clearing the tag removes the binding marker, which is needed only while mapping, so the
        // view can carry ordinary tags afterwards.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.container.setTag(null);
        // Storing this binding on the root under that key lets the root be mapped back to its
        // binding later.
        root.setTag(2131427809, this);
        // Schedules the first pass with every view marked dirty, so the views are filled even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x10 falls inside the 0x16, 0x18 and 0x15 masks, so every
            // block of the next pass runs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            BindableMeasurement measurement = (BindableMeasurement) variable;
            // Watches the new measurement as local field 0, so later changes inside it arrive
            // through onFieldChange without another setVariable call.
            updateRegistration(0, measurement);
            this.mMeasurement = measurement;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else if (89 == variableId) {
            // A value of the wrong type fails the cast with ClassCastException.
            setCrossVisible((Boolean) variable);
        } else if (26 == variableId) {
            setMeasurementText((String) variable);
        } else if (34 == variableId) {
            setUnit((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCrossVisible(@Nullable Boolean crossVisible) {
        this.mCrossVisible = crossVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    public final void setMeasurementText(@Nullable String measurementText) {
        // The text goes into mUnit, which executeBindings uses both as the unit for
        // bindMeasurementRange and as the value that decides visibility.
        this.mUnit = measurementText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void setUnit(@Nullable String unit) {
        // The value goes into mErrorText, which becomes the text of mboundView1.
        this.mErrorText = unit;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        BindableMeasurement measurement = (BindableMeasurement) object;
        // Only fieldId 0 of the measurement marks it dirty; any other property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means a setter that runs during the pass
            // sets fresh bits and causes another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BindableMeasurement measurement = mMeasurement;
        Boolean crossVisible = mCrossVisible;
        String unit = mUnit;
        String errorText = mErrorText;
        boolean errorTextVisible = false;
        // 0x16 means the cross flag, mUnit or full invalidation changed; a change to the
        // measurement alone never recomputes visibility.
        long crossVisibleDirty = dirtyFlags & 0x16L;
        boolean crossVisibleValue;
        if (crossVisibleDirty != 0L) {
            // A null flag unboxes to false.
            crossVisibleValue = ViewDataBinding.safeUnbox(crossVisible);
            if (crossVisibleDirty != 0L) {
                // 0x40/0x100 mark the visible branch, 0x20/0x80 the hidden one
                if (crossVisibleValue) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
        } else {
            crossVisibleValue = false;
        }
        long errorTextDirty = 0x18L & dirtyFlags;
        boolean unitPresent;
        boolean unitMissing;
        // 0x140 is set only when the flag was just evaluated as true. Example with flag true: if
        // mUnit is "m", unitPresent is true and unitMissing is false; if mUnit is null, the two
        // values swap.
        if ((0x140L & dirtyFlags) != 0L) {
            unitPresent = true;
            unitMissing = (dirtyFlags & 0x40L) != 0L && unit == null;
            if ((0x100L & dirtyFlags) == 0L || unit == null) {
                unitPresent = false;
            }
        } else {
            unitMissing = false;
            unitPresent = false;
        }
        long visibilityDirty = 0x16L & dirtyFlags;
        boolean measurementVisible;
        // Traced: a false flag hides both views. A true flag shows mboundView2 when mUnit is
        // non-null, and otherwise shows mboundView1.
        if (visibilityDirty != 0L) {
            if (!crossVisibleValue) {
                unitMissing = false;
            }
            if (crossVisibleValue) {
                errorTextVisible = unitPresent;
            }
            measurementVisible = errorTextVisible;
            // errorTextVisible is reused: it first carries the measurement result into
            // measurementVisible, then takes the error-text result.
            errorTextVisible = unitMissing;
        } else {
            measurementVisible = false;
        }
        if (errorTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, errorText);
        }
        if (visibilityDirty != 0L) {
            BindableAdapter.bindGoneUnless(this.mboundView1, errorTextVisible);
            BindableAdapter.bindGoneUnless(this.mboundView2, measurementVisible);
        }
        // 0x15 is the measurement, mUnit or full invalidation; a change only to the flag or to the
        // error text leaves the measurement text alone.
        if ((dirtyFlags & 0x15L) != 0L) {
            MeasurementAdapter.bindMeasurementRange(this.mboundView2, measurement, unit);
        }
    }
}
