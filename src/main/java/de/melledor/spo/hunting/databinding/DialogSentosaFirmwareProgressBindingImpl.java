/*
 * Shows firmware update progress as text. executeBindings reads the view model's observable
 * progress, builds a label from a string resource, a space, the number and a percent sign, and
 * writes it to the text view in slot 1. setViewModel sets dirty bit 0x2, the progress callback
 * sets 0x1 and invalidateAll sets 0x4, and any one of them rebuilds the label.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSentosaFirmwareProgressViewModel;

import de.melledor.spo.hunting.R;

public class DialogSentosaFirmwareProgressBindingImpl extends DialogSentosaFirmwareProgressBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Title and icon go to slots 2 and 3 only to be located by id; nothing binds to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.icon, 3);
    }
    // views
    @NonNull
    public final TextView mboundView1;

    public DialogSentosaFirmwareProgressBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        // Four slots are mapped with no included layouts.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        ImageView iconView = (ImageView) bindings[3];
        TextView titleView = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is the only bound view; it receives the progress label.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // registers this binding on its root view
        root.setTag(2131427809, this);
        // Starts with a full refresh so the label is built on the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits under the lock, so a progress change flagged during the
        // update waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModelProgress
        ObservableInt viewModelProgress = null;
        // viewModel
        CPSentosaFirmwareProgressViewModel viewModel = mViewModel;
        // viewModel.progress.get()WithPercentage
        String viewModelProgressGetWithPercentage = null;
        // 0x7 joins progress (0x1), view model (0x2) and full refresh (0x4), so one test covers
        // every case that changes the label.
        long dirtyProgress = dirtyFlags & 0x7L;

        if (dirtyProgress != 0) {
            if (viewModel != null) {
                // read viewModel.progress
                viewModelProgress = viewModel.getProgress();
            }
            // Points local slot 0 at the current progress observable; with no view model nothing
            // is observed and the value is taken as 0.
            updateRegistration(0, viewModelProgress);
            int viewModelProgressGet = viewModelProgress != null ? viewModelProgress.get() : 0;
            // label from the string resource, followed by the progress in percent
            String progressLabel = this.mboundView1.getResources().getString(2132020099) + " " + viewModelProgressGet;
            // For a progress of 42 the label is the resource string followed by " 42%"; with no
            // view model it ends in " 0%".
            viewModelProgressGetWithPercentage = progressLabel + "%";
        }
        if (dirtyProgress != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelProgressGetWithPercentage);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void setViewModel(@Nullable CPSentosaFirmwareProgressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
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

    /**
     * Replaces the flags with 0x4, which falls inside the 0x7 mask, so the next pass rebuilds the
     * label.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // viewModel.progress
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101 is the id of the viewModel variable
        if (101 == variableId) {
            setViewModel((CPSentosaFirmwareProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
