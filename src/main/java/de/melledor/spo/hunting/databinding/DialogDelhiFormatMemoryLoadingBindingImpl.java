/*
 * Binds a layout that has no variables and no observed data. The constructor maps five views,
 * keeps slot 3 as imageView and schedules one bind, and that bind only clears the dirty flag.
 * Later calls follow the same pattern: invalidateAll sets bit 0x1 and requests a rebind,
 * executeBindings resets the flags to 0, and field changes are never reported.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

public class DialogDelhiFormatMemoryLoadingBindingImpl extends DialogDelhiFormatMemoryLoadingBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.image, 2);
        sViewsWithIds.put(2131428519, 3);
        sViewsWithIds.put(2131428520, 4);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DialogDelhiFormatMemoryLoadingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogDelhiFormatMemoryLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keeps this binding on the root view under a fixed tag key before the first bind is
        // requested.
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
        // No view depends on data, so a pass only clears the flags, and after that
        // hasPendingBindings returns false.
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
