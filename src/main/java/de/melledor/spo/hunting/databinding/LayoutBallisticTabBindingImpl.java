/*
 * Shows a CalculationTab's text in the single bound TextView. setTab stores the tab, sets bit 0x1,
 * notifies observers and requests a rebind; invalidateAll sets bit 0x2. Whenever either bit was
 * set, executeBindings passes the tab to BindableAdapter.bindStringResText, even when the tab is
 * null.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.ballistic.viewmodels.CalculationTab;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class LayoutBallisticTabBindingImpl extends LayoutBallisticTabBinding {

    @NonNull
    public final TextView mboundView1;

    public LayoutBallisticTabBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots and no id map: slot 0 is the root LinearLayout and slot 1 is the bound
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LayoutBallisticTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The TextView is held here rather than in the parent, which declares no view fields.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only this id is handled; other ids return false and leave the tab unchanged.
        if (101 == variableId) {
            setTab((CalculationTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTab(@Nullable CalculationTab Tab) {
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter running during the pass sets
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalculationTab tab = mTab;

        if ((dirtyFlags & 0x3L) != 0) {
            BindableAdapter.bindStringResText(this.mboundView1, tab);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tab
        flag 1 (0x2L): null
        flag mapping end*/
}
