/*
 * Binds an ObservableBoolean to the visibility of a LinearLayout and a string to the TextView
 * inside it. setErrorVisible sets bit 0x1, setErrorMessage sets 0x2 and invalidateAll sets 0x4,
 * and each requests a rebind. Because the ObservableBoolean is registered, flipping it in place
 * also sets 0x1 through onFieldChange. executeBindings copies and clears the mask, then updates
 * only the view whose input changed.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class LayoutValidationFieldErrorBindingImpl extends LayoutValidationFieldErrorBinding {
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public LayoutValidationFieldErrorBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two tagged views are mapped: the root LinearLayout in slot 0 and the TextView in slot 1.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutValidationFieldErrorBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 and 0x6 masks, so the next pass writes both the
            // visibility and the text.
            mDirtyFlags = 0x4L;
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
        // The variable ids route values to the setters; an unknown id returns false to tell the
        // caller the variable is not part of this layout.
        if (150 == variableId) {
            setErrorVisible((ObservableBoolean) variable);
        } else if (33 == variableId) {
            setErrorMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setErrorMessage(@Nullable String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void setErrorVisible(@Nullable ObservableBoolean ErrorVisible) {
        // Registering it as local field 0 means a later set() on the same ObservableBoolean
        // reaches onFieldChange and marks bit 0x1.
        updateRegistration(0, ErrorVisible);
        this.mErrorVisible = ErrorVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(150);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean errorVisible = (ObservableBoolean) object;
        // Only fieldId 0 counts as a change; any other id returns false and schedules nothing.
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
            // Copying and then clearing under the lock keeps bits set by setters during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableBoolean errorVisible = mErrorVisible;
        String errorMessage = mErrorMessage;
        long errorVisibleDirty = 0x5L & dirtyFlags;
        // The result is false when the bit is clear or the observable is null. Example: mask 0x1
        // with an ObservableBoolean holding true gives 0x5 & 0x1 = 1, so get() returns true.
        boolean errorVisibleGet = errorVisibleDirty != 0L && errorVisible != null ? errorVisible.get() : false;
        long errorMessageDirty = dirtyFlags & 0x6L;
        if (errorVisibleDirty != 0L) {
            // The visibility applies to the whole container, so the message and its layout are
            // shown or hidden together.
            BindableAdapter.bindGoneUnless(this.mboundView0, errorVisibleGet);
        }
        if (errorMessageDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, errorMessage);
        }
    }
}
