/*
 * Binds a dialog layout whose ConstraintLayout root holds one included dotted separator, a Button
 * and several id-tagged views that carry no data. The constructor maps the inflated views into a
 * six-slot array, hands the button and separator to the base class and marks everything dirty.
 * invalidateAll, executeBindings and hasPendingBindings each handle this binding's own dirty flags
 * first and then pass the same call on to the included separator. No variables are bound, so
 * executeBindings only clears the flags and runs the separator's bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

import de.melledor.spo.hunting.R;

public class DialogHuntingGroundNeededAtLeastThreePointsBindingImpl extends DialogHuntingGroundNeededAtLeastThreePointsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, its include list puts the separator layout in slot 1, and the view
        // ids below take slots 2 to 5, giving six slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"separator_dotted"}, new int[] {1}, new int[] {2131624579});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131428447, 3);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.message, 4);
        sViewsWithIds.put(2131428706, 5);
    }
    /**
     * Starts with every bit set so the first pass counts as dirty; bit 0 is the separator and bit
     * 1 a full invalidation, as listed in the flag mapping at the end of the class.
     */
    public long mDirtyFlags = -1L;
    public DialogHuntingGroundNeededAtLeastThreePointsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogHuntingGroundNeededAtLeastThreePointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the base class's Button and slot 1 the included separator binding.
        super(bindingComponent, root, (Button) bindings[5]
            ,(SeparatorDottedBinding) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // the included separator binding is contained in this one
        ViewDataBinding includedBinding = this.separator;
        if (includedBinding != null) {
            // Registering the separator as contained makes it a child of this binding, so it takes
            // part in this binding's rebinds.
            setContainedBinding(includedBinding);
        }
        // Tags the root view with this binding so the binding can be found again from the view.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(separator);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the
                // full-invalidation bit 0x2 before the separator is invalidated and a rebind is
                // scheduled.
                mDirtyFlags = 0x2L;
        }
        separator.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // field id 0 stands for a change of the whole observable
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared here, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): separator
        flag 1 (0x2L): null
    flag mapping end*/
}
