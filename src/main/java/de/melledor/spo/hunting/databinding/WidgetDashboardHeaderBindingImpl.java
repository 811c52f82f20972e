/*
 * Binds the dashboard header layout whose root is a RelativeLayout. The constructor maps the view
 * tree into a three-slot array, passes two slots up as the header's text views and then starts a
 * full rebind. There are no bound variables, so the dirty-flag cycle only records whether a rebind
 * is pending. invalidateAll sets the flag, executeBindings clears it and hasPendingBindings
 * reports it.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

public class WidgetDashboardHeaderBindingImpl extends WidgetDashboardHeaderBinding {

    /**
     * Maps view ids to array slots for mapBindings: the separator goes to slot 1 and the secondary
     * text to slot 2, and slot 0 holds the root.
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

    public WidgetDashboardHeaderBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Three slots: the root plus the two ids in viewIdMap. No layouts are included, so null is
        // passed for them.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (IncludedLayouts) null, viewIdMap));
    }

    private WidgetDashboardHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
        // Starts with every bit set so that anything checking for pending work before
        // invalidateAll runs sees some. invalidateAll then narrows the flags to 1.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root view so that the data binding lookups can retrieve it
        // later from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so a rebind only has to mark the binding clean.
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
            // Flags 1 is the only dirty value this class uses. It makes hasPendingBindings true
            // until the scheduled rebind runs executeBindings.
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so no change notification can mark this binding
        // dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
