/*
 * Binds a group header layout to a GroupHeaderViewModel by copying the model's name into an
 * AutoResizeTextView. setViewModel and invalidateAll set a dirty bit and schedule a rebind, and
 * executeBindings then reads and clears the bits and sets the title text. No observable is
 * registered, so a name change inside the model appears only after the view model is set again or
 * the binding is invalidated.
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

public class FragmentGroupHeaderBindingImpl extends FragmentGroupHeaderBinding {
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind. The constructor's -1 is replaced by
     * 0x2 when invalidateAll runs.
     */
    public long mDirtyFlags;
    @NonNull
    public final AutoResizeTextView titleText;

    public FragmentGroupHeaderBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Maps two slots, the FrameLayout root at 0 and the title at 1, with no includes and no
        // views found by id.
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private FragmentGroupHeaderBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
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
        // Mask 3 covers both bits. With a null view model, the title is set to null.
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
     * Always returns false, because nothing is registered through updateRegistration.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 101; any other id returns false.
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
