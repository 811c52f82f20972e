/*
 * Binds the help dialog's OK button to the view model's action command. The layout's id-only views
 * and the check box are mapped once at construction. No observable fields are registered, so
 * onFieldChange always returns false and rebinding happens only after setViewModel or
 * invalidateAll. executeBindings then hands the current action, or null when there is no view
 * model, to the click adapter.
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

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.SingleActionDialogViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

public class DialogShanghaiZeroingProfilesOverviewHelpBindingImpl extends DialogShanghaiZeroingProfilesOverviewHelpBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    // Bit 0: view model, bit 1: full rebind
    public long dirtyFlags = -1;

    static {
        // Ids map to slots 2 to 16, while slot 1 is the tagged OK button and slot 0 the ScrollView
        // root. Only slots 1 and 16 are kept as fields.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imageView36, 2);
        VIEW_IDS.put(R.id.imageView37, 3);
        VIEW_IDS.put(R.id.imageView38, 4);
        VIEW_IDS.put(R.id.imageView42, 5);
        VIEW_IDS.put(R.id.imageView39, 6);
        VIEW_IDS.put(R.id.imageView44, 7);
        VIEW_IDS.put(R.id.imageView40, 8);
        VIEW_IDS.put(R.id.imageView47, 9);
        VIEW_IDS.put(R.id.imageView41, 10);
        VIEW_IDS.put(R.id.imageView51, 11);
        VIEW_IDS.put(R.id.imageView52, 12);
        VIEW_IDS.put(R.id.imageView53, 13);
        VIEW_IDS.put(R.id.imageView58, 14);
        VIEW_IDS.put(R.id.imageView54, 15);
        VIEW_IDS.put(R.id.helpCheckBox, 16);
    }

    public DialogShanghaiZeroingProfilesOverviewHelpBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Seventeen slots and no included layouts, so there is no child binding to execute or
        // check.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, VIEW_IDS));
    }

    private DialogShanghaiZeroingProfilesOverviewHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (CheckBox) bindings[16]);
        this.okButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit 0x2 so the first pass binds the button.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SingleActionDialogViewModel viewModel = this.mViewModel;

        // Both bits lead to the same work, so mask 0x3 covers either a new view model or a full
        // rebind.
        boolean dynamicData = (dirtyFlags & 0x3) != 0;

        PromiseCommand actionCommand = null;

        if (dynamicData) {
            if (viewModel != null) {
                // With no view model the command stays null and is still passed to
                // bindClickCommand.
                actionCommand = viewModel.getAction();
            }
        }

        if ((dirtyFlags & 0x3) != 0) {
            ViewBindingAdaptersKt.bindClickCommand(okButton, actionCommand);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own bits count, as there is no included binding.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no field change can need a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (101 == variableId) {
            setViewModel((SingleActionDialogViewModel) variable);
            return true;
        }

        return false;
    }

    @Override
    public final void setViewModel(@Nullable SingleActionDialogViewModel variable) {
        this.mViewModel = variable;

        synchronized (this) {
            // Bit 0 falls inside the 0x3 mask, so the next pass re-reads the action.
            this.dirtyFlags |= 0b1;
        }

        notifyPropertyChanged(101);

        super.requestRebind();
    }
}
