/*
 * Binds the sync screen layout, which has no data variables. Mapping fills seven slots; four of
 * them reach the base class. The only binding work is calling bindSoftwareLayer on syncView.
 * invalidateAll sets the single dirty bit and executeBindings clears it and makes that call, so it
 * runs once after construction and again after each full invalidation.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;

import de.melledor.spo.hunting.R;

public class FragmentShanghaiSyncBindingImpl extends FragmentShanghaiSyncBinding {

    /**
     * Five views found by id go into slots 2 to 6. Slots 5 and 6 become syncIcon and actionButton;
     * the other three are only located.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.image, 3);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.message, 4);
        sViewsWithIds.put(2131428516, 5);
        sViewsWithIds.put(2131427616, 6);
    }

    public FragmentShanghaiSyncBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentShanghaiSyncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slot 1 is syncView. They are the two views not
        // found by id, and the only ones whose tags are cleared.
        super(bindingComponent, root, (Button) bindings[6], (View) bindings[1], (ImageView) bindings[5],
            (ConstraintLayout) bindings[0]);
        this.syncView.setTag(null);
        this.rootLayout.setTag(null);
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
        // Every variable id is reported as set, yet nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can arrive.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll or from the all-ones starting value, so
        // bindSoftwareLayer runs only on a full pass.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdaptersKt.bindSoftwareLayer(this.syncView);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
