/*
 * Binds a layout whose root is a CoordinatorLayout holding two FrameLayouts; it has no variables
 * or observed fields, so binding only clears dirty state. The public constructor maps the view
 * tree into a three-slot array and hands the typed views to the private constructor, which tags
 * the root and schedules a first rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.R;

public class FragmentContainerBindingImpl extends FragmentContainerBinding {

    /**
     * Maps view IDs to binding-array slots: nestedMainContainer to 1 and content to 2, while slot
     * 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedMainContainer, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    public FragmentContainerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[1]
            );
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables here, yet any id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag 0x1L: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
