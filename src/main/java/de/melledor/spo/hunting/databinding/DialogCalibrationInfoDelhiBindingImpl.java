/*
 * Binds a dialog layout to one ObservableBoolean and keeps a checkbox's checked state in step with
 * it in both directions. setShowInfo and the observable's own change callbacks both set bit 0x1
 * and ask for a rebind. executeBindings then copies the value onto the checkbox. Bit 0x2 marks a
 * full refresh, and only that bit attaches checkedListener, which writes user taps back into the
 * observable. Every flag update holds the lock on this object, which the setters, the callback and
 * the binding pass share.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.melledor.spo.hunting.R;

public class DialogCalibrationInfoDelhiBindingImpl extends DialogCalibrationInfoDelhiBinding  {

    /**
     * Maps view ids to binding slots 2 to 5; slot 0 (root) and slot 1 (checkbox) are not located
     * through this map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131427621, 3);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.message, 4);
        sViewsWithIds.put(2131427616, 5);
    }

    public DialogCalibrationInfoDelhiBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots are collected from the view tree; the private constructor takes slot 5 as the
        // button and slot 1 as the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));

    }
    private DialogCalibrationInfoDelhiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[5]
            , (CheckBox) bindings[1]
            );
        this.checkBox.setTag(null);
        LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // Runs after the field initialisers, so the all-ones starting value of mDirtyFlags is
        // replaced by the full-refresh bit before any binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet the checkbox state is still refreshed because the showInfo
                // mask 0x3 in executeBindings includes this bit.
                mDirtyFlags = 2L;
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
        // 81 is the only id accepted; any other id changes nothing and returns false.
        if (81 == variableId) {
            setShowInfo((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setShowInfo(@Nullable ObservableBoolean ShowInfo) {
        // Registering under local id 0 makes later changes of this observable arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ShowInfo);
        this.mShowInfo = ShowInfo;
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
                // Only field id 0, the id the observable reports when its value is set, marks the
                // showInfo bit; other ids return false and request no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ObservableBoolean showInfo = this.mShowInfo;
        // Example: after setShowInfo the flags are 0x1, so this gives 0x1 and the checkbox is
        // updated without attaching the listener again; after invalidateAll they are 0x2, which
        // does both.
        long showInfoDirty = dirtyFlags & 0x3L;
        // read showInfo.get()
        boolean showInfoGet = showInfoDirty != 0L && showInfo != null ? showInfo.get() : false;

        if (showInfoDirty != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, showInfoGet);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
    }
    // Listener Stub Implementations
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        // Runs when the user toggles the checkbox; it copies the new state into whichever
        // observable is current and does nothing when none is set.
        @Override
        public final void onChange() {
            // Inverse of showInfo.get()
            //         is showInfo.set((java.lang.Boolean) callbackArg_0)
            boolean showInfoChecked = checkBox.isChecked();
            ObservableBoolean showInfo = DialogCalibrationInfoDelhiBindingImpl.this.mShowInfo;

            if (showInfo != null) {
                showInfo.set(showInfoChecked);
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
