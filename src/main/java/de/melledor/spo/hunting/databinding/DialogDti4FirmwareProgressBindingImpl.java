/*
 * Binds a layout to a CPDti4FirmwareProgressViewModel and watches two of its observables: a
 * ProgressUpdateState and an Integer title resource. A new view model or a change notification
 * sets a dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock
 * and touches only the views whose inputs changed. The state picks which of three views is
 * visible: CONFIRMATION shows the separator, RECONECTING shows the mboundView2 container, and
 * LOADER shows the ProgressBarView. The other two views are GONE in each case, and a null state
 * hides all three. The title value goes to TextView.setText(int), which treats it as a string
 * resource id.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDti4FirmwareProgressViewModel;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.ProgressUpdateState;
import de.melledor.spo.hunting.shared.views.ProgressBarView;

import de.melledor.spo.hunting.R;

public class DialogDti4FirmwareProgressBindingImpl extends DialogDti4FirmwareProgressBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131427685, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(2131427661, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(2131428862, 8);
    }
    // Dirty flags: 0x1 progressState, 0x2 titleRes, 0x4 viewModel, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ConstraintLayout mboundView2;
    @NonNull
    public final ProgressBarView mboundView3;

    public DialogDti4FirmwareProgressBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Collects the views into a 9-slot array, which the private constructor reads from slot 0
        // to slot 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DialogDti4FirmwareProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[4]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBarView) bindings[3];
        this.mboundView3.setTag(null);
        this.messageText.setTag(null);
        // Keeps this binding on the root view under a fixed tag key before the first bind is
        // requested.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing the flags under the lock lets changes that arrive mid-pass set
        // new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPDti4FirmwareProgressViewModel viewModel = mViewModel;
        int reconnectingVisibility;
        int viewModelTitleResInt0;
        int loaderVisibility;
        int confirmationVisibility;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is progressState, viewModel and full rebind, so a title change alone (0x2) skips
            // this block and leaves visibility as it is.
            long progressStateFlags = dirtyFlags & 0xdL;
            if (progressStateFlags != 0) {
                ObservableField<ProgressUpdateState> viewModelProgressState;
                if (viewModel != null) {
                    viewModelProgressState = viewModel.getProgressState();
                } else {
                    viewModelProgressState = null;
                }
                // Re-registers the state observable under local id 0, the slot onFieldChange
                // receives for it.
                updateRegistration(0, viewModelProgressState);
                ProgressUpdateState viewModelProgressStateGet;
                if (viewModelProgressState != null) {
                    viewModelProgressStateGet = viewModelProgressState.get();
                } else {
                    viewModelProgressStateGet = null;
                }
                boolean isReconnecting = viewModelProgressStateGet == ProgressUpdateState.RECONECTING;
                boolean isLoader = viewModelProgressStateGet == ProgressUpdateState.LOADER;
                boolean isConfirmation = viewModelProgressStateGet == ProgressUpdateState.CONFIRMATION;
                if (progressStateFlags != 0) {
                    dirtyFlags |= isReconnecting ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= isLoader ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= isConfirmation ? 0x80L : 0x40L;
                }
                // Starts as GONE and turns VISIBLE only for CONFIRMATION. Example: state LOADER
                // gives loader VISIBLE, reconnecting GONE and confirmation GONE.
                confirmationVisibility = View.GONE;
                reconnectingVisibility = isReconnecting ? View.VISIBLE : View.GONE;
                if (isLoader) {
                    loaderVisibility = View.VISIBLE;
                } else {
                    loaderVisibility = View.GONE;
                }
                if (isConfirmation) {
                    confirmationVisibility = View.VISIBLE;
                }
            } else {
                // These are placeholders only: with the 0xd bits clear, the visibility writes
                // below are skipped as well.
                reconnectingVisibility = 0;
                loaderVisibility = 0;
                confirmationVisibility = 0;
            }
            // 0xe is titleRes, viewModel and full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Integer> viewModelTitleRes;
                if (viewModel != null) {
                    viewModelTitleRes = viewModel.getTitleRes();
                } else {
                    viewModelTitleRes = null;
                }
                updateRegistration(1, viewModelTitleRes);
                // safeUnbox turns a null Integer, coming from a missing view model, field or
                // value, into 0.
                viewModelTitleResInt0 = ViewDataBinding.safeUnbox(viewModelTitleRes != null ? viewModelTitleRes.get() : null);
            } else {
                viewModelTitleResInt0 = 0;
            }
        } else {
            loaderVisibility = 0;
            viewModelTitleResInt0 = 0;
            reconnectingVisibility = 0;
            confirmationVisibility = 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.separator.setVisibility(confirmationVisibility);
            this.mboundView2.setVisibility(reconnectingVisibility);
            this.mboundView3.setVisibility(loaderVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.messageText.setText(viewModelTitleResInt0);
        }
    }

    // Marks the matching dirty flag when an observed field of the view model changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the progress state and slot 1 the title resource, matching the
        // updateRegistration calls. A field id other than 0, or any other slot, returns false
        // without marking a flag.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelTitleRes(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // 101 is the only variable id accepted, and it is routed to setViewModel; other ids return
        // false.
        if (101 == variableId) {
            setViewModel((CPDti4FirmwareProgressViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPDti4FirmwareProgressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both masks 0xd and 0xe, so the next pass re-reads both
            // observables from the new model and moves the listeners to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    public final boolean onChangeViewModelTitleRes(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one left by invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit 0x8, which is enough because 0xf, 0xd and 0xe all
            // include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
