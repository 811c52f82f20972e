/*
 * Attaches the model's command to the dialog's button. invalidateAll sets flag 0x2 in the
 * constructor and setViewModel sets 0x1, and each requests a rebind. executeBindings snapshots and
 * clears the flags. When either bit is set it reads getAction, or keeps null without a model, and
 * passes it to bindClickCommand. Nothing in the model is observed, so a new command is seen only
 * when setViewModel runs again.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPShanghaiPixelRepairCompletionSuccessDialogViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

public class DialogShanghaiPixelRepairCompletionSuccessBindingImpl extends DialogShanghaiPixelRepairCompletionSuccessBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The length 5 passed to mapBindings covers slots 0 through 4, the highest here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427723, 2);
        sViewsWithIds.put(2131427721, 3);
        sViewsWithIds.put(2131427722, 4);
    }

    public DialogShanghaiPixelRepairCompletionSuccessBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogShanghaiPixelRepairCompletionSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[1]
            );
        // Clears the tags of the button and the ScrollView root once both are located.
        this.button.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // tags the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the first pass bind the button even while no model is set.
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
            // A value for id 101 that is not this view-model type throws ClassCastException in the
            // cast.
            setViewModel((CPShanghaiPixelRepairCompletionSuccessDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPShanghaiPixelRepairCompletionSuccessDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in, so a pending 0x2 is not lost if setViewModel runs before the first pass.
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
            // Taking and clearing the flags under one lock means bits set during the pass lead to
            // another pass.
            mDirtyFlags = 0;
        }
        PromiseCommand<kotlin.Unit, kotlin.Unit> viewModelAction = null;
        CPShanghaiPixelRepairCompletionSuccessDialogViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // Without a model, viewModelAction stays null and the adapter below receives null.
                if (viewModel != null) {
                    // read viewModel.action
                    viewModelAction = viewModel.getAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit, so both the first pass and any model replacement rebind the
            // button's command.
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
