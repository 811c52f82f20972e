/*
 * Concrete binding for the transparent loading dialog. The constructor collects the layout's
 * views, clears the lookup tag, registers itself on the root and marks itself dirty. After that
 * the bind cycle only clears flags, because no variables are bound.
 */
package de.melledor.spo.hunting.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogTransparentLoadingBindingImpl extends DialogTransparentLoadingBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // id of the loading image view
        sViewsWithIds.put(2131428516, 1);
    }

    public DialogTransparentLoadingBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills an array of 2 slots, with the view whose id is listed in sViewsWithIds
        // placed in slot 1. The next constructor casts slot 1 to ImageView and slot 0 to the root
        // RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private DialogTransparentLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Once this tag is cleared, a later getDataBinder call on this root through the mapper
        // would hit the null-tag check and throw.
        this.rootLayout.setTag(null);
        // tags the root view with this binding
        root.setTag(2131427809, this);
        // Field initializers run after super returns and before this call, so the all-ones
        // starting value of mDirtyFlags is replaced here by 0x1.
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
            // Returns true for any variable id without storing anything, since this binding keeps
            // no variables.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound here; clearing the flags is what makes hasPendingBindings report
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
