/*
 * Binds a layout whose root holds an included toolbar and a frame layout found by id. It has no
 * variables of its own: executeBindings only clears its flags and rebinds the toolbar.
 * Invalidation and pending-work checks are passed on to the toolbar binding as well.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityBaseToolbarBindingImpl extends ActivityBaseToolbarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The toolbar include sits in view 0, and its binding fills slot 1 of the mapped array.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {2131624622});
        sViewsWithIds = new SparseIntArray();
        // The view with this id is placed in slot 2, which the constructor casts to the frame
        // layout.
        sViewsWithIds.put(2131427702, 2);
    }
    public long mDirtyFlags = -1L;

    public ActivityBaseToolbarBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBaseToolbarBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root
            , (FrameLayout) bindings[2]
            , (ToolbarBinding) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        if (toolbarBinding != null) {
            // Registered as contained so the toolbar binding is rebound as part of this one.
            setContainedBinding(toolbarBinding);
        }
        _root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing here is bound, so each pass only forwards to the toolbar binding.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit, and the toolbar is invalidated alongside it so both
            // refresh.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A whole-value change on listener slot 0 sets bit 0x1, which the flag map ties to
                // the toolbar binding.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id yet stores nothing, because the class has no variable fields.
        return true;
    }

    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
