/*
 * Concrete binding for that dialog: it maps four view slots, tags the root with itself and has
 * nothing to compute, so a binding pass only clears its single invalidation bit.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogSingapurFirmwareProgressNewFlowBindingImpl extends DialogSingapurFirmwareProgressNewFlowBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Named views take slots 1 to 3; only slot 0, the root ConstraintLayout, is ever touched.
        sViewsWithIds.put(2131429561, 1);
        sViewsWithIds.put(2131427867, 2);
        sViewsWithIds.put(2131428862, 3);
    }

    public DialogSingapurFirmwareProgressNewFlowBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogSingapurFirmwareProgressNewFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set although nothing is stored, so a caller sees success
        // for any variable.
        return true;
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so a pass only clears the flag that hasPendingBindings checks.
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever handled.
        return false;
    }
}
