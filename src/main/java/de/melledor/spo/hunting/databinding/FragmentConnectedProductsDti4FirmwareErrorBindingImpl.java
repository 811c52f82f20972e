/*
 * Binds a firmware error layout that has no variables and no observables: the base class receives
 * the button from slot 7, and the other mapped views are only located by id. invalidateAll sets a
 * single dirty bit and executeBindings just clears it, so a binding pass never changes a view.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.R;

public class FragmentConnectedProductsDti4FirmwareErrorBindingImpl extends FragmentConnectedProductsDti4FirmwareErrorBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 are found by view id, the first two through R.id constants and the rest by
        // raw ids; slot 0 is the root, giving mapBindings 8 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(2131429454, 3);
        sViewsWithIds.put(2131429259, 4);
        sViewsWithIds.put(2131427985, 5);
        sViewsWithIds.put(2131428137, 6);
        sViewsWithIds.put(2131427553, 7);
    }
    public long mDirtyFlags = -1L;

    public FragmentConnectedProductsDti4FirmwareErrorBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentConnectedProductsDti4FirmwareErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (android.widget.Button) bindings[7]
                , bindingComponent);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // rebind if needed
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
