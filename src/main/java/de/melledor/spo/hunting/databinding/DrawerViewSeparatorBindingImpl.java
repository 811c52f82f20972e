/*
 * Binds the drawer separator layout, whose only runtime work is one call on its ImageView. The
 * constructor maps three slots and calls invalidateAll, which sets bit 0x1 and requests a rebind;
 * executeBindings then clears the flags and, on that bit, applies setSoftwareLayer to the image.
 * With no variables or observables, later passes find the bit clear and do nothing.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melledor.spo.hunting.R;

public class DrawerViewSeparatorBindingImpl extends DrawerViewSeparatorBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;

    public DrawerViewSeparatorBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // Slot 0 is the RelativeLayout root, slot 1 the ImageView, slot 2 the view with id label,
        // which this class does not keep in a field.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever dirties this binding.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt.setSoftwareLayer(this.mboundView1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
