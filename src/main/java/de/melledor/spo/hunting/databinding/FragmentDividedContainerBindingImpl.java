/*
 * Concrete binding for the divided container layout, which finds its views once and then has
 * nothing to bind. mapBindings fills a four-slot array, with the root CoordinatorLayout at 0 and
 * three id-tagged FrameLayouts at 1, 2 and 3 from sViewsWithIds. Slots 1 and 3 become
 * primaryContainer and secondaryContainer, while slot 2 is read into a local and not kept. The
 * dirty-flag methods only set, test and clear one bit, and setVariable returns true without
 * storing anything.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDividedContainerBindingImpl extends FragmentDividedContainerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429039, 1);
        sViewsWithIds.put(2131429040, 2);
        sViewsWithIds.put(2131429428, 3);
    }
    public long mDirtyFlags = -1L;

    public FragmentDividedContainerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDividedContainerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 3, not slot 2, is passed as the secondary container; the FrameLayout in slot 2 is
        // read into the middleFrame local below.
        super(bindingComponent, root
            , (CoordinatorLayout) bindings[0], (FrameLayout) bindings[1], (FrameLayout) bindings[3]
            );
        final FrameLayout middleFrame = (FrameLayout) bindings[2];
        this.coordinatorLayout.setTag(null);
        // Tags the root with this binding so that the binding can be looked up from the view
        // later.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since executeBindings has nothing to select between.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
