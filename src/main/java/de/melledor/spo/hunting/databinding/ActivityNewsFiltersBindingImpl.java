/*
 * Wires the news filters screen's views and its included toolbar, and evaluates no expressions of
 * its own. Construction maps the views into thirteen slots, hands four of them to the base class
 * and registers the toolbar as a contained binding. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own dirty bits and pass through to the toolbar
 * binding.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;

 public class ActivityNewsFiltersBindingImpl extends ActivityNewsFiltersBinding  {

        @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
            // Slot 1, the ConstraintLayout under the ScrollView root, hosts the included toolbar,
            // whose binding lands in slot 2; the ten id lookups fill slots 3 to 12.
            sIncludes = new ViewDataBinding.IncludedLayouts(13);
            sIncludes.setIncludes(1,
                    new String[] {"toolbar"},
                    new int[] {2},
                    new int[] {R.layout.toolbar});
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.filtersSeperator, 3);
            sViewsWithIds.put(R.id.sortLabel, 4);
            sViewsWithIds.put(R.id.sortIndicator, 5);
            sViewsWithIds.put(R.id.categoryIndicator, 6);
            sViewsWithIds.put(R.id.categoryLabel, 7);
            sViewsWithIds.put(R.id.filtersStartDeliminator, 8);
            sViewsWithIds.put(R.id.sortEndDeliminator, 9);
            sViewsWithIds.put(R.id.filtersEndDeliminator, 10);
            sViewsWithIds.put(R.id.categoryEndDeliminator, 11);
            sViewsWithIds.put(R.id.filtersStartGuideline, 12);
        }

    public ActivityNewsFiltersBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNewsFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 10, 4 and 7 as its three LinearLayouts, in that order, and
        // slot 2 as the toolbar binding.
        super(bindingComponent, root
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[7]
                , (ToolbarBinding) bindings[2]
        );
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // A whole-object change of the toolbar marks bit 0x1, which keeps hasPendingBindings true
        // until the next executeBindings clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are cleared without being read, because no value here depends on them; only the
        // toolbar's own bindings run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
