/*
 * Locates the views of a confirmation dialog and hosts one included separator layout, but binds no
 * data of its own. At binding time it only clears its single flag and runs the separator's
 * bindings. invalidateAll and hasPendingBindings also forward to the separator, so a refresh or
 * pending work there counts for this binding too.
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

public class DialogConfirmationBindingImpl extends DialogConfirmationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root in slot 0 includes the separator layout into slot 1, and slots 2
        // to 6 come from the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"separator_dotted"},
            new int[] {1},
            new int[] {2131624579});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.message, 3);
        sViewsWithIds.put(2131429038, 4);
        sViewsWithIds.put(2131427588, 5);
        sViewsWithIds.put(2131427604, 6);
    }
    @Nullable
    public final SeparatorDottedBinding mboundView01;

    public DialogConfirmationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }
    private DialogConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, found by R.id.message, becomes messageText, and slot 2, found by R.id.title,
        // becomes extraText; slots 5 and 6 fill primaryText and secondaryText.
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The included layout's binding object sits in the slot array like a view and is attached
        // as a child so its state follows this binding.
        this.mboundView01 = (SeparatorDottedBinding) bindings[1];
        if (this.mboundView01 != null) {
            // attach the included separator binding to this one
            setContainedBinding(this.mboundView01);
        }
        LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The separator is invalidated as well, so a full refresh of this dialog also rebinds it.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the separator alone is enough to report pending bindings here.
        if (mboundView01.hasPendingBindings()) {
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The single flag only tracks a full refresh, and there is nothing of this binding's
            // own to write, so it is simply cleared.
            mDirtyFlags = 0;
        }
        // run the bindings of the included separator
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
