/*
 * Binding with no variables: it maps two views, keeps the root RelativeLayout as rootLayout and
 * requests a first rebind. Its executeBindings does nothing but reset the dirty flags to 0. The
 * only effect of a rebind is therefore that hasPendingBindings turns false.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentWhatsnewSummaryBindingSw600dpImpl extends FragmentWhatsnewSummaryBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id is assigned slot 1 in the array that mapBindings fills.
        sViewsWithIds.put(2131427982, 1);
    }

    public FragmentWhatsnewSummaryBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array size is 2, covering the root in slot 0 and the id-mapped view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentWhatsnewSummaryBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // Sets the single invalidate-all bit 0x1 and requests a rebind; the pass that follows only
        // clears it again.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            // Any variable id is reported as set, although no variable exists to store it.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Zeroing the flags is all a pass does, since no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
