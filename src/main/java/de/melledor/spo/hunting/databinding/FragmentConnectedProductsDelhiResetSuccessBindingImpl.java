/*
 * Maps the reset-success screen without binding any data: the root scroll view plus seven views
 * found by id, with index 7 passed up as the confirm button. invalidateAll sets bit 1 and requests
 * a rebind, and executeBindings only clears the flags. hasPendingBindings reports true until that
 * happens.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

public class FragmentConnectedProductsDelhiResetSuccessBindingImpl extends FragmentConnectedProductsDelhiResetSuccessBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 7 are found by id; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.icon, 2);
        viewsWithIds.put(2131429454, 3);
        viewsWithIds.put(2131429259, 4);
        viewsWithIds.put(2131427985, 5);
        viewsWithIds.put(2131427866, 6);
        viewsWithIds.put(2131427553, 7);
    }

    public FragmentConnectedProductsDelhiResetSuccessBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // No include table is passed, because this layout includes no other layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewsWithIds));
    }

    private FragmentConnectedProductsDelhiResetSuccessBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(view, (Button) objArr[7], dataBindingComponent);
        ((ScrollView) objArr[0]).setTag(null);
        view.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
