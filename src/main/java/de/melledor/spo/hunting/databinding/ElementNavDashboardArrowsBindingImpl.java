/*
 * Binding for a layout with two arrow buttons and no bound data, so it only maps views and tracks
 * the initial-bindings flag. sViewsWithIds tells mapBindings which view ids to collect and in
 * which slot.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

public class ElementNavDashboardArrowsBindingImpl extends ElementNavDashboardArrowsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The right arrow goes into slot 1 and the left arrow into slot 2 of a three-slot array;
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_arrow_right, 1);
        sViewsWithIds.put(R.id.ib_arrow_left, 2);
    }

    public ElementNavDashboardArrowsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }


    private ElementNavDashboardArrowsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed left first (2) and then right (1), matching the base constructor's
        // parameter order.
        super(bindingComponent, root
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            return false;
        }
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
        // There is nothing to bind, so a pass only clears the flags. After the first pass,
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initial bindings
    flag mapping end*/
}
