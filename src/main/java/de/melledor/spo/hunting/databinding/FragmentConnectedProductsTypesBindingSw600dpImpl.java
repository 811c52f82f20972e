/*
 * Binds an alternate arrangement of the types layout whose root is a RelativeLayout and whose
 * RecyclerView sits in slot 4 of five. Like the default implementation, it has no variables or
 * observed fields. The constructor maps the views, stores itself on the root and invalidates, and
 * executeBindings only clears the flag.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentConnectedProductsTypesBindingSw600dpImpl extends FragmentConnectedProductsTypesBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These IDs fill slots 1 to 4. Only slot 4 is handed on, as the RecyclerView.
        sViewsWithIds.put(2131428268, 1);
        sViewsWithIds.put(2131427479, 2);
        sViewsWithIds.put(2131427718, 3);
        sViewsWithIds.put(2131427717, 4);
    }

    public long mDirtyFlags = -1L;

    public FragmentConnectedProductsTypesBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentConnectedProductsTypesBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[4]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and nothing is stored, because the layout has no variables
        // to bind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the single invalidate bit is the whole binding pass here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
