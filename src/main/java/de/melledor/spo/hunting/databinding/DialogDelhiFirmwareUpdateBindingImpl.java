/*
 * Binds a layout to a CPDelhiFirmwareProgressViewModel and watches three of its observables: an
 * int progress, a String message and a ProgressDelhiUpdateState. Setting the view model, or a
 * change notification from a watched field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose inputs changed. The update state decides visibility. PROCESSING_LOADER shows the circular
 * progress bar and two other views, UPLOAD_LOADER shows the ProgressBarView, and any other value,
 * null included, hides all four. The progress value drives the circular bar, and the message fills
 * percentText.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiFirmwareProgressViewModel;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.ProgressDelhiUpdateState;
import de.melledor.spo.hunting.shared.views.ProgressBarView;

import de.melledor.spo.hunting.R;

public class DialogDelhiFirmwareUpdateBindingImpl extends DialogDelhiFirmwareUpdateBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(2131428862, 7);
    }
    // Dirty flags: 0x1 progress, 0x2 message, 0x4 updateState, 0x8 viewModel, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ProgressBarView mboundView2;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final TextView mboundView5;

    public DialogDelhiFirmwareUpdateBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Collects the layout's views into an 8-slot array, which the private constructor reads
        // from slot 0 to slot 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogDelhiFirmwareUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CircularProgressBar) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears each mapped view's tag once a reference to the view is held.
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ProgressBarView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.percentText.setTag(null);
        // Attaches this binding to the root view under a fixed tag key, so the root carries a
        // reference to it.
        root.setTag(2131427809, this);
        // Schedules the first full bind; hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being updated then sets a fresh bit and triggers another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPDelhiFirmwareProgressViewModel viewModel = mViewModel;
        int viewModelProgressGet;
        String viewModelMessageGet;
        int uploadLoaderVisibility;
        int processingLoaderVisibility;

        // 0x1f covers all five flags; when none are set, every local keeps its default and no
        // later check passes, so no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is progress, viewModel and full rebind. A new message alone (0x2) skips this
            // block, while a new view model (0x8) re-reads the progress.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableInt viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgress();
                } else {
                    viewModelProgress = null;
                }
                // Re-registers the progress observable under local id 0, the id onFieldChange
                // receives for it; with no view model, null is passed here.
                updateRegistration(0, viewModelProgress);
                if (viewModelProgress != null) {
                    viewModelProgressGet = viewModelProgress.get();
                } else {
                    // A missing view model or progress field binds the bar to 0.
                    viewModelProgressGet = 0;
                }
            } else {
                viewModelProgressGet = 0;
            }
            // 0x1a is message, viewModel and full rebind, so only those bits re-read the message.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewModelMessage;
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                } else {
                    viewModelMessage = null;
                }
                updateRegistration(1, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGet = viewModelMessage.get();
                } else {
                    viewModelMessageGet = null;
                }
            } else {
                viewModelMessageGet = null;
            }
            // 0x1c is updateState, viewModel and full rebind. The same mask gates the visibility
            // writes below, so the placeholder 0 values chosen when it is clear are never applied.
            long updateStateFlags = dirtyFlags & 0x1cL;
            if (updateStateFlags != 0) {
                ObservableField<ProgressDelhiUpdateState> viewModelUpdateState;
                if (viewModel != null) {
                    viewModelUpdateState = viewModel.getUpdateState();
                } else {
                    viewModelUpdateState = null;
                }
                updateRegistration(2, viewModelUpdateState);
                ProgressDelhiUpdateState viewModelUpdateStateGet;
                if (viewModelUpdateState != null) {
                    viewModelUpdateStateGet = viewModelUpdateState.get();
                } else {
                    viewModelUpdateStateGet = null;
                }
                // A null state matches neither loader, so both visibilities come out GONE.
                boolean isProcessingLoader = viewModelUpdateStateGet == ProgressDelhiUpdateState.PROCESSING_LOADER;
                boolean isUploadLoader = viewModelUpdateStateGet == ProgressDelhiUpdateState.UPLOAD_LOADER;
                if (updateStateFlags != 0) {
                    dirtyFlags |= isProcessingLoader ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= isUploadLoader ? 0x100L : 0x80L;
                }
                uploadLoaderVisibility = isUploadLoader ? View.VISIBLE : View.GONE;
                processingLoaderVisibility = isProcessingLoader ? View.VISIBLE : View.GONE;
            } else {
                uploadLoaderVisibility = 0;
                processingLoaderVisibility = 0;
            }
        } else {
            viewModelProgressGet = 0;
            viewModelMessageGet = null;
            uploadLoaderVisibility = 0;
            processingLoaderVisibility = 0;
        }
        // Example: state UPLOAD_LOADER gives uploadLoaderVisibility VISIBLE and
        // processingLoaderVisibility GONE, so only mboundView2 shows. PROCESSING_LOADER flips this
        // and shows progressBar, mboundView4 and mboundView5.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressBar.setVisibility(processingLoaderVisibility);
            this.mboundView2.setVisibility(uploadLoaderVisibility);
            this.mboundView4.setVisibility(processingLoaderVisibility);
            this.mboundView5.setVisibility(processingLoaderVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.progressBar.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.percentText, viewModelMessageGet);
        }
    }

    // Marks the matching dirty flag when an observed field of the view model changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for progress, 1 for message and
        // 2 for update state. Returning true reports that a rebind is needed. Any other slot, or a
        // field id other than 0, returns false and leaves the flags alone.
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
                return onChangeViewModelMessage(fieldId);
            case 2 :
                return onChangeViewModelUpdateState(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // 101 is the only variable id this binding accepts, and it is routed to setViewModel; any
        // other id returns false so the caller can tell it was not applied.
        if (101 == variableId) {
            setViewModel((CPDelhiFirmwareProgressViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPDelhiFirmwareProgressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The viewModel bit lies inside all three masks (0x19, 0x1a, 0x1c). The next pass
            // therefore re-reads every observable and registers listeners on the new model's
            // fields.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding that property 101 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(101);
        requestRebind();
    }

    public final boolean onChangeViewModelUpdateState(int fieldId) {
        // Only a change reported with field id 0 marks the update-state bit 0x4; the message
        // handler below follows the same rule with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelMessage(int fieldId) {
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
            // Any set bit, including the 0x10 left by invalidateAll, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing into them, because the full-rebind bit 0x10
            // alone is enough: every mask tested in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
