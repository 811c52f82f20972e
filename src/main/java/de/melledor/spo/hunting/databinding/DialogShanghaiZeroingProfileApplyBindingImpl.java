/*
 * Keeps the apply-dialog views in step with a ZeroingProfilesApplyDialogViewModel. Each trigger
 * sets a bit in dirtyFlags and requests a rebind: construction through invalidateAll, a new model
 * through setViewModel, or a change in the observed name field through onFieldChange.
 * executeBindings then reads and clears those bits and pushes only the affected values, which are
 * the three click commands and the status text. Every pass also runs the included separator's
 * pending bindings.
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

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.ZeroingProfilesApplyDialogViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

import kotlin.Unit;

public class DialogShanghaiZeroingProfileApplyBindingImpl extends DialogShanghaiZeroingProfileApplyBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    // Bit 0: name field, bit 1: separator, bit 2: view model, bit 3: full rebind
    public long dirtyFlags = -1;

    static {
        // Eight slots: the root at 0, the four bound views at 1 to 4, the included separator at 5,
        // and the two id-only views at 6 and 7. Only slot 0 takes an include.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(
                0,
                new String[]{"separator_dotted"},
                new int[]{5},
                new int[]{R.layout.separator_dotted});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imageView49, 6);
        VIEW_IDS.put(R.id.imageView50, 7);
    }

    public DialogShanghaiZeroingProfileApplyBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, INCLUDES, VIEW_IDS));
    }

    private DialogShanghaiZeroingProfileApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 2 is the apply button, 4 the reset text, 3
        // the cancel button and 1 the status text.
        super(bindingComponent, root, (Button) bindings[2], (TextView) bindings[4], (Button) bindings[3], (SeparatorDottedBinding) bindings[5], (TextView) bindings[1]);
        // mapBindings has already used the layout tags to find these views, so the tags are
        // cleared.
        applyButton.setTag(null);
        resetText.setTag(null);
        cancelButton.setTag(null);
        // Skipped if the include was not found; otherwise the separator binding becomes contained
        // in this one.
        ViewDataBinding binding = ((ViewDataBinding) bindings[5]);
        if (binding != null) {
            setContainedBinding(binding);
        }
        statusText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 from the field initializer with only the full-rebind bit and schedules
        // the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ZeroingProfilesApplyDialogViewModel viewModel = this.mViewModel;

        boolean dynamicData = (dirtyFlags & 0xd) != 0;

        ObservableField<String> name = null;
        String nameValue = null;
        PromiseCommand<Unit, Unit> cancelCommand = null;
        PromiseCommand<Unit, Unit> applyCommand = null;
        PromiseCommand<Unit, Unit> resetCommand = null;

        if (dynamicData) {
            // Commands are re-read only for a new view model or a full rebind.
            if ((dirtyFlags & 0xc) != 0 && viewModel != null) {
                cancelCommand = viewModel.getCancelCommand();
                applyCommand = viewModel.getApplyCommand();
                resetCommand = viewModel.getEditCommand();
            }

            if (viewModel != null) {
                name = viewModel.getName();
            }

            // Registering local slot 0 replaces any listener on a previous field. When the field
            // is null no listener is left, so only a current field's changes reach
            // onFieldChange(0, ...).
            updateRegistration(0, name);

            if (name != null) {
                nameValue = name.get();
            }
        }

        // Worked case: a name change gives flags 0x1, and 0x1 & 0xc is 0, so the click handlers
        // are left alone and only the status text below is reset.
        if ((dirtyFlags & 0xC) != 0) {
            ViewBindingAdaptersKt.bindClickCommand(applyButton, applyCommand);

            ViewBindingAdaptersKt.bindClickCommand(resetText, resetCommand);

            ViewBindingAdaptersKt.bindClickCommand(cancelButton, cancelCommand);
        }

        if (dynamicData) {
            TextViewBindingAdapter.setText(statusText, nameValue);
        }

        executeBindingsOn(separator);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included separator also counts.
        if (separator.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }

        separator.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only field id 0 marks the name dirty. Returning true tells the base class that a
                // rebind is needed.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0b1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onSeparatorChanged(fieldId);
            default:
                return false;
        }
    }

    public final boolean onSeparatorChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0b10;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // This is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, so callers know this layout has no such variable.
        if (101 == variableId) {
            setViewModel((ZeroingProfilesApplyDialogViewModel) variable);
            return true;
        }

        return false;
    }

    @Override
    public final void setViewModel(@Nullable ZeroingProfilesApplyDialogViewModel variable) {
        this.mViewModel = variable;

        synchronized (this) {
            // Bit 2 makes the next pass re-read both commands and name, since 0x4 & 0xc and 0x4 &
            // 0xd are both nonzero.
            this.dirtyFlags |= 0b100;
        }

        notifyPropertyChanged(101);

        super.requestRebind();
    }
}
