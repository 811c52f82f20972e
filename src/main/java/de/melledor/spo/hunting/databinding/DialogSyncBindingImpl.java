/*
 * Binds a sync dialog whose root LinearLayout directly contains two separator_dotted includes.
 * Five named text views are handed to the base class. The only data-bound work is in the two
 * included SeparatorDottedBinding objects, which this binding registers as contained and drives. A
 * pass clears its single flag and runs both children, hasPendingBindings checks itself and then
 * each child, and invalidateAll invalidates both children before one rebind request.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

import de.melledor.spo.hunting.R;

public class DialogSyncBindingImpl extends DialogSyncBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final SeparatorDottedBinding mboundView01;
    @Nullable
    public final SeparatorDottedBinding mboundView02;

    static {
        // Both includes sit in slot 0, the root, and their bindings land in slots 1 and 2; both
        // use the same layout resource.
        sIncludes.setIncludes(0, new String[] {"separator_dotted", "separator_dotted"},
                        new int[] {1, 2}, new int[] {2131624579, 2131624579});
        sViewsWithIds = new SparseIntArray();
        // The remaining named views take slots 3 to 7.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131427865, 4);
        sViewsWithIds.put(2131427598, 5);
        sViewsWithIds.put(2131427551, 6);
        sViewsWithIds.put(2131427597, 7);
    }

    public DialogSyncBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSyncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 7, 5, 4 and 3, in that order, become the base class's text views.
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Each included binding is registered as contained, so its rebind requests are routed
        // through this binding.
        this.mboundView01 = (SeparatorDottedBinding) bindings[1];
        // make this binding the container of the included ones
        if (this.mboundView01 != null) {
            setContainedBinding(this.mboundView01);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView02 = (SeparatorDottedBinding) bindings[2];
        if (this.mboundView02 != null) {
            setContainedBinding(this.mboundView02);
        }
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The children run in slot order, the first separator before the second.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checks its own flags first and then each child; a pending change in any part makes the
        // whole dialog pending.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Both children are invalidated before the one rebind request, so that single pass
        // refreshes them.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
