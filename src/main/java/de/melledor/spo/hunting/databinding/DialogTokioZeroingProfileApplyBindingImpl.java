/*
 * Binds the zeroing profile apply dialog to a ZeroingProfilesApplyDialogViewModel. The view
 * model's message text fills messageText, and its cancel, edit and apply commands become the click
 * commands of the cancel button, the action text and the apply button. The message is an
 * ObservableField registered as observed local field 0, so a change to it reaches onFieldChange
 * and sets a dirty bit without a new view model being set. Setters and changes only set bits in
 * mDirtyFlags and request a rebind; executeBindings then snapshots and clears them and updates
 * only the views whose masks match.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.ZeroingProfilesApplyDialogViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

import kotlin.Unit;

public class DialogTokioZeroingProfileApplyBindingImpl extends DialogTokioZeroingProfileApplyBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 messageText, 2 cancelButton, 3 applyButton, 4 actionText,
        // and 5 the included separator_dotted inside slot 0. Slots 6 and 7 are the two id-only
        // corner views, which are located but not kept.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"separator_dotted"}, new int[] {5}, new int[] {de.melledor.spo.hunting.R.layout.separator_dotted});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.rounded_corner_top_parent_1, 6);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.rounded_corner_top_parent_2, 7);
    }

    public DialogTokioZeroingProfileApplyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogTokioZeroingProfileApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[2]
            , (TextView) bindings[4]
            , (Button) bindings[3]
            , (SeparatorDottedBinding) bindings[5]
            , (TextView) bindings[1]
            );
        this.cancelButton.setTag(null);
        this.actionText.setTag(null);
        this.applyButton.setTag(null);
        setContainedBinding(this.separator);
        this.messageText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first pass reads the message, registers its
        // listener and binds all three commands.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8, which both masks in executeBindings include, so
                // the next pass refreshes both the text and the commands.
                mDirtyFlags = 0x8L;
        }
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101 is the id reported in notifyPropertyChanged for the view model; any other id returns
        // false and changes nothing.
        if (101 == variableId) {
            setViewModel((ZeroingProfilesApplyDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ZeroingProfilesApplyDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 is the message field registered in executeBindings; case 1 is the separator,
            // handled by onChangeSeparator.
            case 0 :
                // viewModel.message
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeSeparator(fieldId);
        }
        return false;
    }
    /**
     * Sets the separator bit 0x2 for fieldId 0 only. Neither mask in executeBindings tests this
     * bit, because the separator rebinds itself through executeBindingsOn.
     */
    public final boolean onChangeSeparator(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock so changes arriving mid-pass set bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGet = null;
        ZeroingProfilesApplyDialogViewModel viewModel = mViewModel;
        PromiseCommand<Unit, Unit> viewModelApplyCommand = null;
        PromiseCommand<Unit, Unit> viewModelCancelCommand = null;
        PromiseCommand<Unit, Unit> viewModelEditCommand = null;
        ObservableField<java.lang.String> viewModelMessage = null;

        // 0xd covers the message bit, the view model bit and the full-refresh bit. Example: a new
        // message string leaves only 0x1, so this block re-reads the text while the 0xc block is
        // skipped and the commands stay bound.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // Points slot 0 at the current message field, or at nothing when it is null, so
                // that only this field's changes reach onFieldChange case 0.
                updateRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message's value
                    viewModelMessageGet = viewModelMessage.get();
                }
        }
        // 0xc is the view model bit plus the full-refresh bit, so the commands are re-read only
        // when the view model was replaced or everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.applyCommand
                    viewModelApplyCommand = viewModel.getApplyCommand();
                    // read viewModel.cancelCommand
                    viewModelCancelCommand = viewModel.getCancelCommand();
                    // read viewModel.editCommand
                    viewModelEditCommand = viewModel.getEditCommand();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdaptersKt.bindClickCommand(this.cancelButton, viewModelCancelCommand);
            ViewBindingAdaptersKt.bindClickCommand(this.actionText, viewModelEditCommand);
            ViewBindingAdaptersKt.bindClickCommand(this.applyButton, viewModelApplyCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model or a null message passes null text to the adapter.
            TextViewBindingAdapter.setText(this.messageText, viewModelMessageGet);
        }
        // Runs on every pass so the included separator handles its own pending bits.
        executeBindingsOn(separator);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): Separator
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
