/*
 * Attaches click commands from the view model to the button and the text view, and applies a
 * software layer to the image view on the first pass. invalidateAll sets flag 0x2 and setViewModel
 * sets 0x1. executeBindings snapshots and clears the flags and re-reads both commands when either
 * bit is set. It calls the layer adapter only when 0x2 is set, so replacing the model does not
 * repeat that step. No observable is registered, so a command swapped inside the same model is
 * only seen after setViewModel is called again.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPShanghaiPixelRepairCompletionDialogViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

import kotlin.Unit;

public class DialogShanghaiPixelRepairCompletionBindingImpl extends DialogShanghaiPixelRepairCompletionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The length 7 given to mapBindings covers slots 0 through 6, the highest slot here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427723, 4);
        sViewsWithIds.put(2131427721, 5);
        sViewsWithIds.put(2131427722, 6);
    }

    public DialogShanghaiPixelRepairCompletionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogShanghaiPixelRepairCompletionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (Button) bindings[1]
            , (ImageView) bindings[2]
            );
        // The tags of all four views taken from the array are cleared: button, image view,
        // ScrollView root and text view.
        this.button.setTag(null);
        this.imageView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.textView.setTag(null);
        // tags the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 sets off both blocks in executeBindings on the first pass, including the
                // software-layer call, which only this bit triggers.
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
            setViewModel((CPShanghaiPixelRepairCompletionDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPShanghaiPixelRepairCompletionDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is added, so a model change rebinds the two commands but skips the
            // software-layer step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this returns false and no field change leads to a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and clearing them under one lock lets a concurrent setViewModel set
            // fresh bits for another pass.
            mDirtyFlags = 0;
        }
        PromiseCommand<Unit, Unit> viewModelCompleteRepairCommand = null;
        CPShanghaiPixelRepairCompletionDialogViewModel viewModel = this.mViewModel;
        PromiseCommand<Unit, Unit> viewModelCancelCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both commands stay null, and null is still passed to
                // bindClickCommand for each view below.
                if (viewModel != null) {
                    // read viewModel.completeRepairCommand
                    viewModelCompleteRepairCommand = viewModel.getCompleteRepairAction();
                    // read viewModel.cancelCommand
                    viewModelCancelCommand = viewModel.getCancelAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button gets the command from getCompleteRepairAction and the text view the one
            // from getCancelAction, through the same adapter.
            ViewBindingAdaptersKt.bindClickCommand(this.button, viewModelCompleteRepairCommand);
            ViewBindingAdaptersKt.bindClickCommand(this.textView, viewModelCancelCommand);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This ViewBindingAdaptersKt comes from the core extensions package, not the imported
            // one, so it is fully qualified; it takes only the view.
            de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt.setSoftwareLayer(this.imageView);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
