/*
 * Concrete binding for the information dialog. It has no variables and no observables. It finds
 * the title, message and linear layout by id and includes a dotted separator binding. Its dirty
 * flag only marks that a pass is due: executeBindings clears the flag and runs the separator's
 * bindings.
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

public class DialogInformationBindingImpl extends DialogInformationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The five slots are: 0 for the root layout, 1 for the included separator, and 2 to 4 for
        // the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"separator_dotted"}, new int[]{1}, new int[]{2131624579});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.message, 3);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.ll_information_message, 4);
    }
    @Nullable
    public final SeparatorDottedBinding mboundView1;

    public DialogInformationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings builds the five-slot array that the private constructor distributes to the
        // base class and to mboundView1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The separator is registered as a contained binding only when mapBindings produced one
        // for slot 1.
        this.mboundView1 = (SeparatorDottedBinding) bindings[1];
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // Invalidating here ensures that the separator is bound on the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The separator is invalidated together with this binding, because executeBindings runs
        // it.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the separator counts as pending work for this binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is checked; every call returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work of this binding itself; the views have no bound
            // values.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
