/*
 * Binds a transfer dialog whose ConstraintLayout root includes the dotted separator layout three
 * times and holds five id-tagged views. The constructor maps a nine-slot view array, passes three
 * TextViews up to the base class, keeps the three separator bindings and registers each as
 * contained. With no variables and no observed fields, executeBindings, invalidateAll and
 * hasPendingBindings only reset or check this binding's single flag and then forward the same call
 * to the three separators in order.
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

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public class DialogHuntingGroundTransferBindingImpl extends DialogHuntingGroundTransferBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the three separator includes at 1, 2 and 3, and the five ids
        // below at 4 through 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"separator_dotted", "separator_dotted", "separator_dotted"}, new int[] {1, 2, 3}, new int[] {2131624579, 2131624579, 2131624579});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427888, 4);
        sViewsWithIds.put(2131427887, 5);
        sViewsWithIds.put(2131427826, 6);
        sViewsWithIds.put(2131429620, 7);
        sViewsWithIds.put(2131427628, 8);
    }
    /**
     * Bit 0 is the only flag used; the all-ones start value forces a first pass.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final SeparatorDottedBinding firstSeparator;
    @Nullable
    public final SeparatorDottedBinding secondSeparator;
    @Nullable
    public final SeparatorDottedBinding thirdSeparator;
    public DialogHuntingGroundTransferBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogHuntingGroundTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order: slot 8 becomes firstText, slot 6 secondText and slot 7
        // thirdText. Slots 4 and 5 are mapped but kept by no field.
        super(bindingComponent, root, (TextView) bindings[8]
            ,(TextView) bindings[6]
            ,(TextView) bindings[7]
            );
        // the included separator bindings are contained in this one
        this.firstSeparator = (SeparatorDottedBinding) bindings[1];
        if (this.firstSeparator != null) {
            setContainedBinding(this.firstSeparator);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondSeparator = (SeparatorDottedBinding) bindings[2];
        if (this.secondSeparator != null) {
            setContainedBinding(this.secondSeparator);
        }
        this.thirdSeparator = (SeparatorDottedBinding) bindings[3];
        if (this.thirdSeparator != null) {
            setContainedBinding(this.thirdSeparator);
        }
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstSeparator);
        executeBindingsOn(secondSeparator);
        executeBindingsOn(thirdSeparator);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstSeparator.hasPendingBindings()) {
            return true;
        }
        if (this.secondSeparator.hasPendingBindings()) {
            return true;
        }
        if (this.thirdSeparator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces earlier flags with bit 0 before each separator is invalidated and a
                // rebind is scheduled.
                mDirtyFlags = 0x1L;
        }
        firstSeparator.invalidateAll();
        secondSeparator.invalidateAll();
        thirdSeparator.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
