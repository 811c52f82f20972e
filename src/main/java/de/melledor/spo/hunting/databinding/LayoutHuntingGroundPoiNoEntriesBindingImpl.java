/*
 * Binds a layout that has no variables: mapBindings locates the root ConstraintLayout and three
 * views with ids. The dirty-flag cycle only ever clears its single bit, and executeBindings writes
 * nothing to any view.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class LayoutHuntingGroundPoiNoEntriesBindingImpl extends LayoutHuntingGroundPoiNoEntriesBinding  {
    /**
     * Three ids are mapped to slots 1 to 3; the views are located but not kept as fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.tvLabel, 1);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.ivIcon, 2);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.tvSubLabel, 3);
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public LayoutHuntingGroundPoiNoEntriesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutHuntingGroundPoiNoEntriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under a keyed tag, so it can be read back from the
        // view.
        root.setTag(2131427809, this);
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
        // With no variables, every id is accepted and reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the pending bit, so hasPendingBindings returns false afterwards; there are
        // no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
