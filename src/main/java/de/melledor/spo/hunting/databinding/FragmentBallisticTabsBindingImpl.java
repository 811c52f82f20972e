/*
 * Binds the tabs layout with no variable data. The only bound value is a fixed false passed to
 * bindSwipeEnabled for the view pager, applied when a full invalidation is pending. setVariable
 * sets no dirty bit and onFieldChange returns false, so invalidateAll is the only call here that
 * sets a bit for executeBindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticTabsViewModel;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPagerKt;

public class FragmentBallisticTabsBindingImpl extends FragmentBallisticTabsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.viewPager is looked up by id into slot 2 of the three slots that mapBindings fills;
        // slots 0 and 1 are found without this table.
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public FragmentBallisticTabsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentBallisticTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SwipeLockableViewPager) bindings[1]
            , (TabLayout) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the one bit executeBindings tests before disabling swipe.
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
        if (101 == variableId) {
            // the view model is accepted but not bound to any view
            BallisticTabsViewModel viewModel = (BallisticTabsViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void refreshTabs() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass without a pending full invalidation does nothing, so swipe is turned off once per
        // invalidateAll rather than on every pass.
        if ((dirtyFlags & 0x2L) != 0) {

            SwipeLockableViewPagerKt.bindSwipeEnabled(this.viewPager, false);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
