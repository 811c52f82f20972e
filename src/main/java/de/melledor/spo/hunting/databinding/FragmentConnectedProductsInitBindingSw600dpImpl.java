/*
 * Follows the same binding flow as FragmentConnectedProductsInitBindingImpl, but over a five-slot
 * layout. The root includes the progress bar binding at slot 1. Three further views are found by
 * id in slots 2 to 4 but are not kept as fields. One first-pass bit is the only dirty state, and
 * each pass clears it and then runs the included binding's pending work.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentConnectedProductsInitBindingSw600dpImpl extends FragmentConnectedProductsInitBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 5 covers the root (slot 0), the included binding (slot 1) and the three id-mapped
        // views in slots 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"widget_progress_bar"},
            new int[] {1},
            new int[] {2131624661});
        // The values are slot numbers in the bindings array and must stay below the size of 5
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428484, 2);
        sViewsWithIds.put(2131428268, 3);
        sViewsWithIds.put(2131427479, 4);
    }
    @Nullable
    public final WidgetProgressBarBinding mboundView1;

    public FragmentConnectedProductsInitBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsInitBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.mboundView1 = (WidgetProgressBarBinding) bindings[1];
        // Only a non-null included binding is attached as a contained binding.
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well makes one call refresh the whole tree.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts too, even when this binding's flag is zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id returns true and nothing is kept, because this binding reads no variables.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are reset without being read, since no block checks any bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
