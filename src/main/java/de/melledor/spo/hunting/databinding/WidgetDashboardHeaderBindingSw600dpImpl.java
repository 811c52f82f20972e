/*
 * Binds the wide-screen variant of the dashboard header layout, whose root is a LinearLayout. The
 * constructor maps the tree into three slots, hands two of them to the shared header binding as
 * its text views, and schedules a first rebind. With no variables bound, invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and test a single dirty value.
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

import de.melledor.spo.hunting.R;

public class WidgetDashboardHeaderBindingSw600dpImpl extends WidgetDashboardHeaderBinding {

    /**
     * Slot lookup for mapBindings: the separator id maps to slot 1 and the secondary text id to
     * slot 2, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.separator, 1);
        viewIdMap.put(R.id.secondary_text, 2);
    }

    public WidgetDashboardHeaderBindingSw600dpImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Builds a three-entry array: the root plus the two mapped ids. No included layouts are
        // passed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (IncludedLayouts) null, viewIdMap));
    }

    private WidgetDashboardHeaderBindingSw600dpImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
        // Every bit is set until invalidateAll narrows the flags to 1, so pending work is reported
        // from the moment of construction.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Registers this binding on the root so it can be fetched back from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Having no bound values, executing only resets the dirty state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The single dirty value 1 keeps hasPendingBindings true until executeBindings has
            // run.
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is registered for observation, so field changes are never accepted.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
