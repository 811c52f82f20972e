/*
 * Attaches the model's command to the dialog's button and exposes the check box as a field. The
 * constructor maps thirteen view slots, clears tags on the button and root, and calls
 * invalidateAll, which sets 0x2. setViewModel sets 0x1 and requests a rebind. executeBindings
 * snapshots and clears the flags, then passes getAction's command, or null without a model, to
 * bindClickCommand on the button. The check box gets no data in this class.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPShanghaiPixelRepairInstructionDialogViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

public class DialogShanghaiPixelRepairOverviewHelpBindingImpl extends DialogShanghaiPixelRepairOverviewHelpBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven ids fill slots 2 to 12; the length 13 passed to mapBindings covers slots 0
        // through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427736, 2);
        sViewsWithIds.put(2131427727, 3);
        sViewsWithIds.put(2131427728, 4);
        sViewsWithIds.put(2131427732, 5);
        sViewsWithIds.put(2131427729, 6);
        sViewsWithIds.put(2131427733, 7);
        sViewsWithIds.put(2131427730, 8);
        sViewsWithIds.put(2131427734, 9);
        sViewsWithIds.put(2131427731, 10);
        sViewsWithIds.put(2131427735, 11);
        sViewsWithIds.put(2131427726, 12);
    }

    public DialogShanghaiPixelRepairOverviewHelpBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private DialogShanghaiPixelRepairOverviewHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The check box comes from slot 12, the one mapped to the last id in sViewsWithIds; the
        // button comes from slot 1.
        super(bindingComponent, root
            , (Button) bindings[1]
            , (CheckBox) bindings[12]
            );
        // Only the button and the ScrollView root have their tags cleared here.
        this.button.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // tags the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the first pass bind the button even before a model exists.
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
        // 101 is the binding variable id of the view model
        if (101 == variableId) {
            // Throws ClassCastException if the value for id 101 is not this view-model type.
            setViewModel((CPShanghaiPixelRepairInstructionDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPShanghaiPixelRepairInstructionDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in so that a pending 0x2 from the constructor is kept until executeBindings
            // runs.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means bits set during this pass start another
            // pass instead of being dropped.
            mDirtyFlags = 0;
        }
        PromiseCommand<kotlin.Unit, kotlin.Unit> viewModelAction = null;
        CPShanghaiPixelRepairInstructionDialogViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model viewModelAction stays null, and null is still passed to the
                // adapter.
                if (viewModel != null) {
                    // read viewModel.action
                    viewModelAction = viewModel.getAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Either bit rebinds the button's command; the check box is not touched by any binding
            // step.
            ViewBindingAdaptersKt.bindClickCommand(this.button, viewModelAction);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
