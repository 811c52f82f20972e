/*
 * Binds the dashboard item header layout. setTitle marks bit 2 and setVisible marks bit 4, each
 * announcing its property id and requesting a rebind, and invalidateAll sets bit 8 and cascades to
 * the nav arrows. executeBindings reads both properties and updates only the views whose bits are
 * set, then runs the nav-arrows child binding. setVariable routes id 144 to the title and id 89 to
 * visibility.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class WidgetDashboardItemHeaderBindingImpl extends WidgetDashboardItemHeaderBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Four slots: the root at 0, the title text view at 1, the included nav-arrows layout at 2
        // and the view with the title id at 3.
        IncludedLayouts includedLayouts2 = new IncludedLayouts(4);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"element_nav_dashboard_arrows"}, new int[]{2}, new int[]{R.layout.element_nav_dashboard_arrows});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.title, 3);
    }

    public WidgetDashboardItemHeaderBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private WidgetDashboardItemHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout) bindings[0], (ElementNavDashboardArrowsBinding) bindings[2], (TextView) bindings[1]);
        // All bits are set until the invalidateAll at the end of the constructor replaces them
        // with 8.
        this.dirtyFlags = -1;
        // Clears the binder tags on the root and the title view after mapBindings has used them to
        // find those views.
        this.rootLayout.setTag((Object) null);
        if (this.navArrows != null) {
            // Attaches the arrows as a child binding when the include is present.
            setContainedBinding(this.navArrows);
        }
        this.titleView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Takes and resets the flags under the lock; a setter running concurrently sets fresh
            // bits and requests another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleText = this.mTitle;
        Boolean isVisible = this.mVisible;
        // Mask 12 is bits 4 and 8: a visibility change or a full invalidate. For example, a
        // title-only change leaves flags at 2, and 2 & 12 is 0, so the root is not touched.
        if ((flags & 12) != 0) {
            BindableAdapter.bindGoneUnless(this.rootLayout, isVisible);
        }
        // Mask 10 is bits 2 and 8, so the text is rewritten only after setTitle or invalidateAll.
        if ((flags & 10) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // Runs the arrows binding after this one so their pending changes are applied in the same
        // frame.
        executeBindingsOn(this.navArrows);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0 with field id 0 is accepted; it raises bit 1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 144 is the title and id 89 is visibility; both values are cast without a check, so a
        // mismatched type throws ClassCastException.
        if (144 == variableId) {
            setTitle((String) variable);
        } else if (89 != variableId) {
            return false;
        } else {
            setVisible((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Notifies listeners of property 89 before scheduling the rebind that uses bit 4.
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(144);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nav arrows counts as pending for the whole header.
        if (this.navArrows.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to exactly bit 8, which satisfies both view masks, then invalidates the
            // arrows so they redraw too.
            this.dirtyFlags = 8;
        }
        this.navArrows.invalidateAll();
        requestRebind();
    }
}
