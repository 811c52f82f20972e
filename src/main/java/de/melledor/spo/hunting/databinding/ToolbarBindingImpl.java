/*
 * Toolbar binding with no variables or expressions. Construction maps the views, and the single
 * dirty bit only records whether the initial empty pass has run.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.views.CustomToolbar;

public class ToolbarBindingImpl extends ToolbarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon gets slot 1 by id, which gives the array size of 2 in mapBindings; the icon is
        // looked up but not kept.
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.toolbarIcon, 1);
    }
    public long mDirtyFlags = -1L;

    public ToolbarBindingImpl(@NonNull View root, @Nullable DataBindingComponent s) {
        this(s, root, ViewDataBinding.mapBindings(s, root, 2, null, sViewsWithIds));
    }

    private ToolbarBindingImpl(@Nullable DataBindingComponent s, @NonNull View root, @NonNull Object[] bindings) {
        super(s, root,
            (CustomToolbar) bindings[0]
        );
        ImageView toolbarIcon = (ImageView) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, and executeBindings just clears it because nothing is
                // bound.
                this.mDirtyFlags = 1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never calls for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, so any variable is accepted and has no effect.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
