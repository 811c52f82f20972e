/*
 * Binds a gallery list layout whose hint flag shows or hides a label and a select-all check box,
 * and whose selectAll flag is kept in two-way sync with that check box. Both variables are
 * ObservableBoolean objects registered as local fields 0 and 1, so a set on either one reaches
 * onFieldChange, marks a dirty bit and leads to executeBindings. User taps travel back through
 * checkedListener into the current selectAll object.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class LayoutGalleryListWithSelectAllBindingImpl extends LayoutGalleryListWithSelectAllBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list is located by id into slot 3; slots 0 to 2 are the root, the label and the
        // check box.
        sViewsWithIds.put(R.id.item_list, 3);
    }
    // 0x1: hint changed, 0x2: selectAll changed, 0x4: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView2;

    public LayoutGalleryListWithSelectAllBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutGalleryListWithSelectAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (AppCompatCheckBox) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.selectAllCheckBox.setTag(null);

        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot the setters pass to updateRegistration: 0 for hint, 1 for
        // selectAll. Only whole-object notifications (BR._all) set a bit, and
        // ObservableBoolean.set reports its change that way.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeSelectAll(fieldId);
        }
        return false;
    }
    /**
     * Returns true only when a bit was set, which tells the caller a rebind is needed.
     */
    public final boolean onChangeSelectAll(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (74 == variableId) {
            setHint((ObservableBoolean) variable);
        }
        else if (127 == variableId) {
            setSelectAll((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public final void setHint(@Nullable ObservableBoolean Hint) {
            // Moves the change listener from the previous hint object to the new one, so set calls
            // on a replaced object no longer mark this binding dirty.
            updateRegistration(0, Hint);
            this.mHint = Hint;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(74);
            requestRebind();
        }
        @Override
        public final void setSelectAll(@Nullable ObservableBoolean SelectAll) {
            updateRegistration(1, SelectAll);
            this.mSelectAll = SelectAll;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(127);
            requestRebind();
        }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableBoolean Hint = mHint;
        ObservableBoolean SelectAll = mSelectAll;

        boolean HintO = false;
        boolean SelectAllO = false;

        // A null observable reads as false, so a missing hint passes false to bindGoneUnless and a
        // missing selectAll unchecks the box.
        if ((dirtyFlags & 0x5L) != 0L && Hint != null) {
            HintO = Hint.get();
        }
        if ((dirtyFlags & 0x6L) != 0L && SelectAll != null) {
            SelectAllO = SelectAll.get();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same hint value drives the label and the check box together.
            BindableAdapter.bindGoneUnless(this.mboundView2, HintO);
            BindableAdapter.bindGoneUnless(this.selectAllCheckBox, HintO);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, SelectAllO);
        }
        // The inverse listener is attached only on a full rebind (bit 0x4, set by invalidateAll),
        // so ordinary hint or selectAll changes do not reinstall it; the null first argument means
        // no plain OnCheckedChangeListener is installed.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.selectAllCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
    }
    // Writes the check box state back into selectAll
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        // Runs when the box's checked state changes and copies it into the current selectAll; set
        // then triggers onChangeSelectAll and a rebind that writes the same value back. If
        // selectAll is null, the user's change is not stored anywhere.
        @Override
        public final void onChange() {
            boolean callbackArg_0 = selectAllCheckBox.isChecked();
            ObservableBoolean SelectAll = mSelectAll;

            if (SelectAll != null) {
                SelectAll.set(callbackArg_0);
            }
        }
    };
}
