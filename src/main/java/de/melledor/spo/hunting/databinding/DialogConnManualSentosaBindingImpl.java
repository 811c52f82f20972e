/*
 * Binds the Sentosa manual-connect dialog: the input field is bound two-way to the view model's
 * password ObservableField, and the confirm and cancel buttons forward clicks to the bindable
 * handler. Setters and observed-field callbacks set dirty bits, and executeBindings takes and
 * clears them under the lock. On a full rebind that pass attaches the click listeners and text
 * watcher, and it writes the password whenever the password or the view model changed. Typed text
 * returns through inputListener into password, whose notification sets bit 0x1. The two
 * OnClickListener objects are built with this binding and ids 1 and 2, matching the cases in
 * onCallbackClick.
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

import de.melledor.spo.hunting.connectivity.viewHandlers.dialogs.CPManualConnSentosaHandler;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSentosaManualConnectDialogViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class DialogConnManualSentosaBindingImpl extends DialogConnManualSentosaBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The separator include from the root lands in slot 4 of the 7 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"separator_dotted"},
                new int[] {4},
                new int[] {2131624579});
        // Only title (slot 5) and message (slot 6) are found by id; slots 1 to 3 hold the input
        // field and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title, 5);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.message, 6);
    }
    /**
     * Built in the constructor with source id 1 and attached to the confirm button on a full
     * rebind.
     */
    @Nullable
    public final OnClickListener confirmListener;
    /**
     * Built with source id 2 and attached to the cancel button on a full rebind.
     */
    @Nullable
    public final OnClickListener cancelListener;
    // writes the edited text back into viewModel.password
    public final InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputField);
            CPSentosaManualConnectDialogViewModel viewModel = DialogConnManualSentosaBindingImpl.this.mViewModel;
            // Typed text is dropped when there is no view model or no password field.
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(text);
                }
            }
        }
    };

    public DialogConnManualSentosaBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogConnManualSentosaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: cancel is slot 3, confirm slot 2, message
        // slot 6 and title slot 5.
        super(root
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (EditText) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (SeparatorDottedBinding) bindings[4]
            , bindingComponent
            );
        // Both buttons get click listeners in this binding, so their binding tags are cleared
        // along with the input's tag.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.inputField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding containedBinding = this.separator;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        root.setTag(2131427809, this);
        // Created in the constructor, before invalidateAll schedules the first pass that attaches
        // them to the buttons.
        confirmListener = new OnClickListener(this, 1);
        cancelListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x10 replaces all pending bits, and the separator is
                // invalidated alongside.
                mDirtyFlags = 0x10L;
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
        // 42 selects the handler and 153 the view model; any other id returns false.
        if (42 == variableId) {
            setHandler((CPManualConnSentosaHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPSentosaManualConnectDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHandler(@Nullable CPManualConnSentosaHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 is in no executeBindings mask. A new handler therefore causes a pass without
            // view updates, which works because clicks read mHandler when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPSentosaManualConnectDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass fetch password from the new view model and observe that
            // field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the password field and slot 1 the separator; other slots return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            SeparatorDottedBinding separatorBinding = (SeparatorDottedBinding) object;
            return onChangeSeparator(fieldId);
        }
        ObservableField field = (ObservableField) object;
        // Field id 0 from the password field sets bit 0x1, so the next pass re-reads the password.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    /**
     * Field id 0 from the separator sets bit 0x2. That bit is in no mask, so the pass it forces
     * only runs executeBindingsOn(separator).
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
        String viewModelPasswordGet = null;
        ObservableField<String> viewModelPassword = null;
        CPSentosaManualConnectDialogViewModel viewModel = this.mViewModel;

        // 0x19 covers password (0x1), view model (0x8) and full rebind (0x10). For example,
        // setHandler alone leaves 0x4, and 0x4 & 0x19 is 0, so the password is neither re-read nor
        // re-registered.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                // Points the slot-0 observer at the current password field. A null field leaves
                // nothing observed, and null text is written.
                updateRegistration(0, viewModelPassword);

                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        // Listeners and the watcher are attached only on a full rebind, so later variable changes
        // do not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cancelButton.setOnClickListener(cancelListener);
            this.confirmButton.setOnClickListener(confirmListener);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputListener);
        }
        // Uses the same mask as the read, so a missing view model or password field writes null
        // and clears the input.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelPasswordGet);
        }
        // The separator's pending bindings run at the end of every pass.
        executeBindingsOn(separator);
    }
    // source 1: confirm button, source 2: cancel button
    @Override
    public final void onCallbackClick(int sourceId) {
        // The handler is read when the click happens, so one set after binding is used without
        // waiting for a pass. With no handler set, the click does nothing.
        CPManualConnSentosaHandler handler = this.mHandler;

        // Any source id other than 1 or 2 matches no case and is ignored.
        switch(sourceId) {
            case 2: {
                if (handler != null) {
                    handler.onCancel();
                }
                break;
            }
            case 1: {
                if (handler != null) {
                    handler.onConnectClicked();
                }
                break;
            }
        }
    }
    // bit 0 (0x1L): viewModel.password, bit 1 (0x2L): separator, bit 2 (0x4L): handler, bit 3 (0x8L): viewModel, bit 4 (0x10L): full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
