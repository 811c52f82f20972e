/*
 * Binds the disconnect dialog's message text and check box. The message is formatted from a string
 * resource, with mMessage passed as both format arguments. The check box follows mCheckedState,
 * and an inverse binding listener writes the user's toggles back into that same ObservableBoolean.
 * Setters and the observed field set bits in mDirtyFlags: 0x1 for checked state, 0x2 for the
 * message and 0x4 for full invalidation. executeBindings applies only the work those bits select.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentConnectivityDisconnectDialogBindingImpl extends FragmentConnectivityDisconnectDialogBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 are assigned by id. Slot 4 becomes confirmButton.
        sViewsWithIds.put(2131427918, 3);
        sViewsWithIds.put(2131427915, 4);
    }
    // writes the check box state back into checkedState
    public final InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // When no checkedState is set, the toggle is recorded nowhere. Otherwise, setting the
            // value makes the observable call onChangeCheckedState, which schedules a rebind that
            // gives the box the value it already has.
            boolean checked = checkBox.isChecked();
            ObservableBoolean checkedState = mCheckedState;
            if (checkedState != null) {
                checkedState.set(checked);
            }
        }
    };
    // bit mask of pending bindings; -1 marks everything as dirty
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentConnectivityDisconnectDialogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are no included layouts, so null is passed; the tree maps into five slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentConnectivityDisconnectDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[4]
            , (CheckBox) bindings[2]
            , (TextView) bindings[1]
            );
        this.checkBox.setTag(null);
        this.messageView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of every mask in executeBindings, so the first pass formats the
                // message, sets the box and attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same ids are passed to notifyPropertyChanged in the setters. An unknown id returns
        // false and changes nothing.
        if (102 == variableId) {
            setMessage((String) variable);
        }
        else if (81 == variableId) {
            setCheckedState((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public final void setCheckedState(@Nullable ObservableBoolean CheckedState) {
        // Registering first moves the subscription from the old ObservableBoolean to the new one,
        // so changes to a replaced observable no longer reach this binding. Passing null only
        // unsubscribes.
        updateRegistration(0, CheckedState);
        this.mCheckedState = CheckedState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedState(fieldId);
        }
        return false;
    }
    private boolean onChangeCheckedState(int fieldId) {
        // This sets the same bit as setCheckedState, so in either case mask 0x5 rereads the value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        String message = mMessage;
        ObservableBoolean checkedState = mCheckedState;
        boolean checkedStateGet = false;
        String messageText;

        // Example: setMessage sets 0x2. Since 0x2 & 0x6 = 0x2, the text is formatted again, while
        // 0x2 & 0x5 = 0 leaves the check box alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.messageView.getResources().getString(2132019135, message, message);
            messageText = this.messageView.getResources().getString(2132019135, message, message);
        } else {
            messageText = null;
        }
        // When no observable is set, checkedStateGet stays false and the box is shown unchecked.
        if ((dirtyFlags & 0x5L) != 0 && checkedState != null) {
            checkedStateGet = checkedState.get();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedStateGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on full invalidation. It reads mCheckedState each time
            // it fires, so a later setCheckedState needs no reattachment.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, messageText);
        }
    }
}
