/*
 * Binds the scope alignment dialog layout to a CPTokioScopeAlignmentDialogViewModel by attaching
 * the view model's confirm command to the button as its click command. The root view is scanned
 * once into a six-slot array, and the button, the control buttons and the included dotted
 * separator are handed to the base class. Setters and invalidation only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * refreshes only what their masks select, and then lets the separator binding run its own pass.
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

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioScopeAlignmentDialogViewModel;
import de.melledor.spo.hunting.core.customs.shanghai.ControlButtons;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

public class DialogTokioScopeAlignmentBindingImpl extends DialogTokioScopeAlignmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root ConstraintLayout, 1 the button, and 2 the included
        // separator_dotted layout placed inside slot 0. Slots 3 and 4 are the id-only info texts,
        // which are located but not kept, and slot 5 is passed on as ControlButtons.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"separator_dotted"}, new int[] {2}, new int[] {de.melledor.spo.hunting.R.layout.separator_dotted});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.info_text_2, 3);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.info_text_1, 4);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.control_buttons, 5);
    }

    public DialogTokioScopeAlignmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogTokioScopeAlignmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[1]
            , (ControlButtons) bindings[5]
            , (SeparatorDottedBinding) bindings[2]
            );
        // Clears the tags on the located bound views; the root view's tag is set separately by
        // setRootTag.
        this.mButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.mSeparator);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the button even when no view model has
        // been set yet.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the single
                // full-refresh bit 0x4, which the mask in executeBindings includes.
                mDirtyFlags = 0x4L;
        }
        mSeparator.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mSeparator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 153 is the id this binding also reports in notifyPropertyChanged for its view model; any
        // other id leaves the binding unchanged and returns false.
        if (153 == variableId) {
            setViewModel((CPTokioScopeAlignmentDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPTokioScopeAlignmentDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the separator; only fieldId 0 marks it dirty, and any other field
            // id reports no change.
            case 0 :
                // separator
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPTokioScopeAlignmentDialogViewModel viewModel = mViewModel;
        PromiseCommand viewModelCreateNewProfileCommand = null;

        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the command
        // is re-read. A separator-only change leaves 0x1, and 0x1 & 0x6 is zero, so the button
        // keeps its current command.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model the command stays null, and null is what gets bound to the
                // button.
                if (viewModel != null) {
                    // read viewModel.createNewProfileCommand
                    viewModelCreateNewProfileCommand = viewModel.getConfirmCommand();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdaptersKt.bindClickCommand(this.mButton, viewModelCreateNewProfileCommand);
        }
        // Runs regardless of the flags so the included separator processes its own pending
        // changes.
        executeBindingsOn(mSeparator);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Separator
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
