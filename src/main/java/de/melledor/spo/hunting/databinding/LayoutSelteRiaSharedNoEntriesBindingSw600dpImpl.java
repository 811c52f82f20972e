/*
 * Binds emptyFlag in a layout where a FrameLayout root wraps the ConstraintLayout, so
 * bindGoneUnless is applied to the inner layout at slot 1 and the frame is left untouched. The
 * dirty-flag cycle works the same way: setEmptyFlag sets 0x1, invalidateAll sets 0x2, and
 * executeBindings clears both and re-applies the binding if either bit was set.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class LayoutSelteRiaSharedNoEntriesBindingSw600dpImpl extends LayoutSelteRiaSharedNoEntriesBinding  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Because of the extra root, the three id-only views move to slots 2 to 4 of the 5-slot
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429180, 2);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.ivIcon, 3);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.tvSubLabel, 4);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows this to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView1;

    public LayoutSelteRiaSharedNoEntriesBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LayoutSelteRiaSharedNoEntriesBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);
        // The frame root only has its tag reset and is not kept; the inner ConstraintLayout is
        // kept because it receives the binding.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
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
        synchronized(this) {
            // executeBindings checks bit 0x1 together with the full-rebind bit 0x2.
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

        if ((dirtyFlags & 0x3L) != 0) {
            // Only the inner ConstraintLayout is passed, so the outer FrameLayout keeps its own
            // layout whatever the flag is.
            BindableAdapter.bindGoneUnless(this.mboundView1, emptyFlag);
        }
    }
}
