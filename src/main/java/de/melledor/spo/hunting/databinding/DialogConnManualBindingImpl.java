/*
 * Binds the manual connection dialog's text field two-way to the view model's ssid ObservableField
 * and drives the included separator layout. Data flows in through setViewModel or a change on the
 * observed ssid field, each setting a dirty bit. executeBindings then moves the observer to the
 * current ssid field and writes its value into the input. Text the user types flows back through
 * inputListener into ssid, whose notification reaches onFieldChange and schedules the next pass.
 * Invalidation and the pending-bindings check also reach the separator binding.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.ConnectivityManualDialogViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

import de.melledor.spo.hunting.R;

public class DialogConnManualBindingImpl extends DialogConnManualBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include inside the root (slot 0) is placed in slot 2, so bindings[2] arrives as the
        // separator's own binding rather than as a plain view.
        sIncludes.setIncludes(0,
                new String[] {"separator_dotted"},
                new int[] {2},
                new int[] {2131624579});
        // Title, message, confirm and cancel are found by id into slots 3 to 6. Slot 1, the input
        // field, is not in this map, which makes 7 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.message, 4);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.confirmButton, 5);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cancelButton, 6);
    }
    // writes the edited text back into viewModel.ssid
    public final InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String. It is called through the text watcher
            // that executeBindings attaches.
            String text = TextViewBindingAdapter.getTextString(inputField);
            ConnectivityManualDialogViewModel viewModel = DialogConnManualBindingImpl.this.mViewModel;
            // With no view model, or no ssid field on it, the typed text is dropped rather than
            // stored.
            if (viewModel != null) {
                ObservableField<String> viewModelSsid = viewModel.getSsid();
                if (viewModelSsid != null) {
                    viewModelSsid.set(text);
                }
            }
        }
    };

    public DialogConnManualBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogConnManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, so cancel (slot 6) comes
        // before confirm (slot 5). Swapping them would cross the two button handles.
        super(root
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (EditText) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (SeparatorDottedBinding) bindings[2]
            , bindingComponent
            );
        // Clears the tag that marked this view for binding, now that the view is held in a field.
        this.inputField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding containedBinding = this.separator;
        if (containedBinding != null) {
            // Registers the included binding as a child, so it follows this binding's rebinding
            // and lifecycle.
            setContainedBinding(containedBinding);
        }
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The separator is invalidated too, so a full rebind also refreshes the included layout.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 153 is the view model's variable id; any other id returns false.
        if (153 == variableId) {
            setViewModel((ConnectivityManualDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ConnectivityManualDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass fetch ssid from the new view model and move the slot-0
            // observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId 0 is the ssid field registered in executeBindings and 1 is the separator;
        // any other id is ignored and returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            SeparatorDottedBinding separatorBinding = (SeparatorDottedBinding) object;
            return onChangeSeparator(fieldId);
        }
        ObservableField field = (ObservableField) object;
        // The ssid field reports its changes with field id 0; only that id sets bit 0x1, and other
        // ids return false without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    /**
     * Handles change notices from the separator. Field id 0 sets bit 0x2 and returns true. That
     * bit is in no executeBindings mask, so the pass it triggers only runs the separator's own
     * bindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSsidGet = null;
        ConnectivityManualDialogViewModel viewModel = this.mViewModel;
        ObservableField<String> viewModelSsid = null;

        // 0xd covers ssid (0x1), view model (0x4) and full rebind (0x8); the separator bit 0x2 is
        // left out. For example, after setViewModel the flags are 0x4, and 0x4 & 0xd is 0x4, so
        // ssid is fetched, observed and written to the input.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelSsid = viewModel.getSsid();
                }
                // Points the slot-0 observer at the current ssid field and drops any earlier one.
                // With a null field nothing is observed afterwards and the text becomes null.
                updateRegistration(0, viewModelSsid);

                if (viewModelSsid != null) {
                    viewModelSsidGet = viewModelSsid.get();
                }
        }
        // Uses the same mask as the read above, so a missing view model or ssid field writes null
        // and clears the input.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelSsidGet);
        }
        // The text watcher is attached only on a full rebind, that is after construction or
        // invalidateAll, not on every ssid change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputListener);
        }
        // Runs the included separator's pending bindings at the end of every pass, whichever bits
        // were set.
        executeBindingsOn(separator);
    }
    // bit 0 (0x1L): viewModel.ssid, bit 1 (0x2L): separator, bit 2 (0x4L): viewModel, bit 3 (0x8L): full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
