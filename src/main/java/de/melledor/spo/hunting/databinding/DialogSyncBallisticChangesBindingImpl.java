/*
 * Binds the sync-changes dialog, whose only data-bound part is a separator_dotted layout included
 * inside a FrameLayout. The outer binding drives the included SeparatorDottedBinding. Its own pass
 * clears its single flag and then runs the child's pass. hasPendingBindings also reports the
 * child's pending work, and invalidateAll invalidates both before requesting one rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public class DialogSyncBallisticChangesBindingImpl extends DialogSyncBallisticChangesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @Nullable
    public final SeparatorDottedBinding mboundView1;

    static {
        // Slot 1, the FrameLayout, contains one separator_dotted include; that include's binding
        // is placed in slot 2 and is built from the given layout resource.
        sIncludes.setIncludes(1, new String[] {"separator_dotted"},
                        new int[] {2}, new int[] {2131624579});
        sViewsWithIds = new SparseIntArray();
        // The other named views take slots 3 to 6; slots 4, 6 and 3 go to the base class as the
        // title, the value and the root layout.
        sViewsWithIds.put(2131427701, 3);
        sViewsWithIds.put(2131427551, 4);
        sViewsWithIds.put(2131427600, 5);
        sViewsWithIds.put(2131427597, 6);
    }

    public DialogSyncBallisticChangesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSyncBallisticChangesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[3]
            );
        ((ScrollView) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // For an include, mapBindings stores the included layout's binding object in the slot, not
        // a view.
        this.mboundView1 = (SeparatorDottedBinding) bindings[2];
        // make this binding the container of the included one
        if (this.mboundView1 != null) {
            // Registering the child as contained makes its rebind requests go through this
            // binding.
            setContainedBinding(this.mboundView1);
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
        // Has nothing of its own to bind, so after clearing its flags it only runs the child's
        // pending bindings.
        executeBindingsOn(mboundView1);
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
        // Pending work in the included separator counts as pending for the whole dialog.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidates the child first, then requests a single rebind that covers both.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
