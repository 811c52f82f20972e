/*
 * Keeps a LinearLayout filled from the view model's attachments list. Only the list is observed,
 * in slot 0; the view model itself is not registered. setViewModel sets bit 0x2 and a list change
 * sets bit 0x1; either leads executeBindings to call getAttachments again, re-register slot 0 and
 * pass the list to BindableAdapter.bindSearchables. Bit 0x4 is invalidate all.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;

import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class GroupsDiaryPartBindingImpl extends GroupsDiaryPartBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids assign their views to slots 2 and 3 of the mapped array.
        sViewsWithIds.put(2131428981, 2);
        sViewsWithIds.put(2131427468, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public GroupsDiaryPartBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: 0 is the root ConstraintLayout, 1 is the LinearLayout and 2 and 3 are the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private GroupsDiaryPartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is handed up as rootLayout and slot 1 is kept as mboundView0, the container for
        // the attachments.
        super(root, (ConstraintLayout) bindings[0], bindingComponent);
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set; the 0x7 mask in executeBindings picks it up
                // on the first pass.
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
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((DiaryBaseEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DiaryBaseEntryViewModel viewModel) {
        // The view model is stored without updateRegistration, so property changes on it do not
        // trigger rebinds; only calling setViewModel again does.
        this.mViewModel = viewModel;
        synchronized(this) {
            // In this class 0x2 is the view model bit and 0x1 is the list bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 holds the attachments list; any fieldId other than 0 is ignored and returns
            // false.
            case 0 :
                // any change of the attachments list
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
            mDirtyFlags = 0;
        }
        DiaryBaseEntryViewModel viewModel = this.mViewModel;
        ObservableArrayList viewModelAttachments = null;

        // Example: setViewModel leaves 0x2, and 0x2 & 0x7 = 2, so getAttachments is called for the
        // new view model.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // getAttachments is called again on every pass, and slot 0 is pointed at
                    // whatever it returns; a null view model leaves the list null.
                    viewModelAttachments = viewModel.getAttachments();
                }
                // Re-registering moves the listener to the current list and detaches it from the
                // previous one, or clears the slot when the list is null.
                updateRegistration(0, viewModelAttachments);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Same mask as above, so bindSearchables runs on every pass that re-registered,
            // including with a null list.
            BindableAdapter.bindSearchables(this.mboundView0, viewModelAttachments);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getAttachments()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
