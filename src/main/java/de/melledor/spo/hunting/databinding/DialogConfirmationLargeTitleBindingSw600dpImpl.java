/*
 * Locates the views of the large-title confirmation dialog for its sw600dp layout variant, which
 * has no spacer view, and hosts one included separator. Like the default variant it binds no data:
 * the binding pass clears its single flag and runs the separator's bindings. invalidateAll and
 * hasPendingBindings forward to the separator.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

import de.melledor.spo.hunting.R;

public class DialogConfirmationLargeTitleBindingSw600dpImpl extends DialogConfirmationLargeTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots instead of ten, because this layout has no spacer; the root in slot 0
        // includes the separator into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[] {"separator_dotted"},
            new int[] {1},
            new int[] {2131624579});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.image, 3);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.message, 4);
        sViewsWithIds.put(2131428695, 5);
        sViewsWithIds.put(2131427509, 6);
        sViewsWithIds.put(2131427551, 7);
        // The last id maps to slot 8, the action button, which sits in slot 9 in the default
        // variant.
        sViewsWithIds.put(2131427556, 8);
    }
    @Nullable
    public final SeparatorDottedBinding mboundView01;

    public DialogConfirmationLargeTitleBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }
    private DialogConfirmationLargeTitleBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The spacer argument is null here, which is why the base class marks that field nullable.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (Button) bindings[8]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , null
            , (TextView) bindings[2]
            );
        // The separator binding comes from slot 1 and is attached as a child so it follows this
        // binding.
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
        // A full refresh of this dialog also rebinds the separator.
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
        // The one flag only tracks a full refresh and nothing here is bound to data, so it is
        // simply cleared before the separator runs.
        synchronized(this) {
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
