/*
 * Binds emptyFlag to the root ConstraintLayout through BindableAdapter.bindGoneUnless.
 * setEmptyFlag sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings copies and clears both
 * under the lock and re-applies the binding when either bit is set. Three ids are located into
 * slots 1 to 3 but receive no values.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class LayoutSelteRiaSharedNoEntriesBindingImpl extends LayoutSelteRiaSharedNoEntriesBinding  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429180, 1);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.ivIcon, 2);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.tvSubLabel, 3);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows this to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public LayoutSelteRiaSharedNoEntriesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutSelteRiaSharedNoEntriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 is the root; it is kept as a field because it is the target of the visibility
        // binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under a keyed tag, so it can be read back from the
        // view.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a Boolean fails at the cast.
        if (89 == variableId) {
            setEmptyFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setEmptyFlag(@Nullable Boolean EmptyFlag) {
        this.mEmptyFlag = EmptyFlag;
        // One bit is enough because emptyFlag feeds a single view.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a setEmptyFlag call made at the same
            // time either lands in this pass or marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean emptyFlag = mEmptyFlag;

        // Example: on the first pass dirtyFlags is 0x2, and 0x2 & 0x3 is non-zero, so even a flag
        // that was never set is passed to bindGoneUnless as null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView0, emptyFlag);
        }
    }
}
