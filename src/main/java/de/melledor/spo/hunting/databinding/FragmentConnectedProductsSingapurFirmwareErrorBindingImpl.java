/*
 * Binds the firmware error screen, which has no variables and no observed fields. The constructor
 * maps the root's views into an array and keeps only the retry button. Dirty flags follow the base
 * class contract, so invalidation requests a rebind and executeBindings just clears the flags.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.R;

public class FragmentConnectedProductsSingapurFirmwareErrorBindingImpl extends FragmentConnectedProductsSingapurFirmwareErrorBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slots 1 to 7 are filled by id rather than
        // by a binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(2131429454, 3);
        sViewsWithIds.put(2131429259, 4);
        sViewsWithIds.put(2131427985, 5);
        sViewsWithIds.put(2131428137, 6);
        sViewsWithIds.put(2131427553, 7);
    }

    public FragmentConnectedProductsSingapurFirmwareErrorBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root view and fills an eight-slot array, with slot 0 being the
        // root itself.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentConnectedProductsSingapurFirmwareErrorBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent, @NonNull Object[] bindings) {
        // Of the mapped views, only the one in slot 7 is kept, as the retry button.
        super(root, (Button) bindings[7], bindingComponent);
        ((ScrollView) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole screen being dirty, since there is
                // nothing finer to track.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only resets the flags and hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }

    // pending rebind state; -1 until the first invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}
