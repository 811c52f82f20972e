/*
 * Binds a layout whose RelativeLayout root includes a progress bar layout. There are no variables
 * or expressions, so a pass only clears the single first-pass bit and then hands off to the
 * included WidgetProgressBarBinding. invalidateAll and hasPendingBindings both pass through to
 * that child, so the two refresh together.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentConnectedProductsInitBindingImpl extends FragmentConnectedProductsInitBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are two slots: slot 0 is the root, which hosts widget_progress_bar, and the
        // included binding lands in slot 1. No id table is needed for this layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"widget_progress_bar"},
            new int[] {1},
            new int[] {2131624661});
    }
    @Nullable
    public final WidgetProgressBarBinding mboundView1;

    public FragmentConnectedProductsInitBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private FragmentConnectedProductsInitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.mboundView1 = (WidgetProgressBarBinding) bindings[1];
        if (this.mboundView1 != null) {
            // Attaching the child ties its pending work to this binding's rebinds.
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
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, yet nothing is stored.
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
            // The flags are cleared without being read, because no block here depends on them.
            mDirtyFlags = 0;
        }
        // This is the only work done in a pass: the included progress bar binds its own pending
        // values.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
