/*
 * Binds a group header layout to a GroupHeaderViewModel by writing the model's name into an
 * AutoResizeTextView, with the same logic as the other group header binding implementation.
 * setViewModel and invalidateAll set dirty bits and request a rebind, and executeBindings clears
 * them and sets the title. Since no observable is registered, changes inside the model show only
 * after the view model is set again or the binding is invalidated.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.shared.viewmodels.GroupHeaderViewModel;
import de.melledor.spo.hunting.shared.views.AutoResizeTextView;

public class FragmentGroupHeaderBindingSw600dpImpl extends FragmentGroupHeaderBinding {
    /**
     * Bit 0x1 is a new view model and 0x2 is a full rebind. invalidateAll replaces the
     * constructor's -1 with 0x2.
     */
    public long mDirtyFlags;
    @NonNull
    public final AutoResizeTextView titleText;

    public FragmentGroupHeaderBindingSw600dpImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Two slots: the FrameLayout root at 0 and the title text at 1. There are no includes and
        // no views found by id.
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private FragmentGroupHeaderBindingSw600dpImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(view, component);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        AutoResizeTextView viewById2 = (AutoResizeTextView) bindings[1];
        this.titleText = viewById2;
        viewById2.setTag(null);
        view.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GroupHeaderViewModel viewModel = this.mViewModel;
        // Either bit refreshes the title. A null view model leaves the text null.
        long dirtyMask = dirtyFlags & 3;
        String str = null;
        if (dirtyMask != 0 && viewModel != null) {
            str = viewModel.getName();
        }
        if (dirtyMask != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Nothing is registered through updateRegistration, so no field change is ever handled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 101 sets the view model; any other id returns false.
        if (101 == variableId) {
            setViewModel((GroupHeaderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable GroupHeaderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
}
