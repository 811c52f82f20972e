/*
 * Binds a layout whose root is read as a ScrollView, passes one Button to the base class and has
 * no data variables. The public constructor maps the root's views into an eight-slot array, and
 * the private one takes the button from slot 7 and schedules a first binding pass. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags and each locks on the instance to read
 * or write it.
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

public class FragmentConnectedProductsShanghaiFirmwareErrorBindingImpl extends FragmentConnectedProductsShanghaiFirmwareErrorBinding {

    /**
     * Maps view ids to slots 1 to 7 of the bindings array; slot 0 is read as the ScrollView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(2131429454, 3);
        sViewsWithIds.put(2131429259, 4);
        sViewsWithIds.put(2131427985, 5);
        sViewsWithIds.put(2131428137, 6);
        sViewsWithIds.put(2131427553, 7);
    }

    public FragmentConnectedProductsShanghaiFirmwareErrorBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentConnectedProductsShanghaiFirmwareErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 must hold a Button, or the cast throws ClassCastException.
        super(root, (Button) bindings[7], bindingComponent);
        ((ScrollView) bindings[0]).setTag(null);
        // marks the root view as bound to this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; hasPendingBindings stays true until
                // executeBindings clears it.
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
        // Accepts any id and value but stores nothing, so it reports success even for unknown ids.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds all bits set when the constructor body starts; its invalidateAll call then narrows it
     * to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
