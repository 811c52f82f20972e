/*
 * Binds a firmware-progress dialog layout to a CPSingapurFirmwareProgressViewModel. setViewModel
 * and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings then reads the
 * view model's two observable fields, shows at most one of three views according to the progress
 * state, and sets the message text from a resource id. The binding registers itself on both
 * fields, so a change to either one arrives in onFieldChange, sets its own dirty bit, and is
 * picked up on the next pass. Bit meanings: 1 progress state changed, 2 text field changed, 4 view
 * model replaced, 8 full invalidation.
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

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSingapurFirmwareProgressViewModel;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.ProgressUpdateState;
import de.melledor.spo.hunting.shared.views.ProgressBarView;

import de.melledor.spo.hunting.R;

public class DialogSingapurFirmwareProgressBindingImpl extends DialogSingapurFirmwareProgressBinding  {

    /**
     * Maps named view ids to slots 4 to 8 of the nine-slot bindings array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits, read and cleared only under the instance lock; it stays -1 until the
     * constructor's invalidateAll replaces it with 8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView2;
    /**
     * Shown only while the progress state is LOADER.
     */
    @NonNull
    public final ProgressBarView mboundView3;

    static {
        sViewsWithIds.put(2131427685, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(2131427661, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(2131428862, 8);
    }

    public DialogSingapurFirmwareProgressBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DialogSingapurFirmwareProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[4], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        // Clearing these tags drops the placeholder tags that mapBindings used to locate the
        // views.
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBarView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressView.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // Sets the full-invalidation bit 8, which falls under both masks in executeBindings, so
        // the first pass computes every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPSingapurFirmwareProgressViewModel model = mViewModel;
        int reconnectingVisibility;
        int progressText;
        int loaderVisibility;
        int confirmationVisibility;
        // 0xf covers bits 1, 2, 4 and 8; when none is set nothing changed and the views are left
        // untouched.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd covers bits 1, 4 and 8: the progress state changed, the view model was replaced,
            // or everything was invalidated.
            long stateFlags = dirtyFlags & 0xdL;
            if (stateFlags != 0L) {
                ObservableField progressState;
                if (model != null) {
                    progressState = model.getProgressState();
                } else {
                    progressState = null;
                }
                // Observes the current field in slot 0, so its later changes reach onFieldChange
                // with localFieldId 0.
                updateRegistration(0, progressState);
                ProgressUpdateState state;
                if (progressState != null) {
                    state = (ProgressUpdateState) progressState.get();
                } else {
                    state = null;
                }
                // The three comparisons are mutually exclusive. A null model or field gives a null
                // state, so all three views become GONE. Example: state LOADER makes the loader
                // VISIBLE and the other two GONE.
                boolean isReconnecting = state == ProgressUpdateState.RECONECTING;
                boolean isLoader = state == ProgressUpdateState.LOADER;
                boolean isConfirmation = state == ProgressUpdateState.CONFIRMATION;
                if (stateFlags != 0L) {
                    dirtyFlags |= isReconnecting ? 512L : 256L;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    dirtyFlags |= isLoader ? 32L : 16L;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    dirtyFlags |= isConfirmation ? 128L : 64L;
                }
                reconnectingVisibility = isReconnecting ? View.VISIBLE : View.GONE;
                loaderVisibility = isLoader ? View.VISIBLE : View.GONE;
                confirmationVisibility = isConfirmation ? View.VISIBLE : View.GONE;
            } else {
                // Placeholders only: the writes below use the same 0xd mask, so these values never
                // reach a view.
                reconnectingVisibility = 0;
                loaderVisibility = 0;
                confirmationVisibility = 0;
            }
            // 0xe covers bits 2, 4 and 8: the text field changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableField progressPercent;
                if (model != null) {
                    progressPercent = model.getTitleRes();
                } else {
                    progressPercent = null;
                }
                // Observes this field in slot 1; its changes come back through onFieldChange with
                // localFieldId 1.
                updateRegistration(1, progressPercent);
                // safeUnbox turns a missing model, field or value into 0.
                progressText = ViewDataBinding.safeUnbox(progressPercent != null ? (Integer) progressPercent.get() : null);
            } else {
                progressText = 0;
            }
        } else {
            loaderVisibility = 0;
            progressText = 0;
            reconnectingVisibility = 0;
            confirmationVisibility = 0;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.progressView.setVisibility(confirmationVisibility);
            this.mboundView2.setVisibility(reconnectingVisibility);
            this.mboundView3.setVisibility(loaderVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // The int overload of setText treats progressText as a string resource id, not as
            // literal text.
            this.messageText.setText(progressText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            // Slot 1 holds the field registered from getTitleRes.
            return onChangeViewModelProgressPercent(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (101 == variableId) {
            setViewModel((CPSingapurFirmwareProgressViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPSingapurFirmwareProgressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Marks bit 2 only for a whole-value change, so the next pass re-reads just the message text.
     */
    public final boolean onChangeViewModelProgressPercent(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
