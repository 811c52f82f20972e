/*
 * Binds a layout with no variables and no observed data. The constructor maps five views, keeps
 * slot 4 as imageView and schedules one bind, and every bind pass only clears the dirty flag.
 * invalidateAll sets bit 0x1 and requests a rebind, so hasPendingBindings stays true until the
 * next executeBindings; field changes are never reported.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogDelhiSyncLoaderBindingImpl extends DialogDelhiSyncLoaderBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131429471, 1);
        sViewsWithIds.put(2131428322, 2);
        sViewsWithIds.put(2131429455, 3);
        sViewsWithIds.put(2131428517, 4);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DialogDelhiSyncLoaderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogDelhiSyncLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // Keeps this binding on the root view under a fixed tag key, then requests the initial
        // bind.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    // This layout has no bindable variables, so every variable is accepted.
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
