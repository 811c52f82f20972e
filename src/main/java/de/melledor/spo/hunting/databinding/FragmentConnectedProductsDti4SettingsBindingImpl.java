/*
 * Binds a settings screen with two text inputs to a CPDti4SettingsViewModel. The password and SSID
 * inputs are two-way bound, and each invalid flag toggles the cross on its own validation-error
 * include. A frame holding a progress bar is shown while either of two RxCommandProgress states is
 * Progress. Observable changes reach onFieldChange, which sets a bit in mDirtyFlags; requestRebind
 * later runs executeBindings, which takes and clears those bits under the lock and refreshes only
 * the views whose mask matches them. The included layouts are invalidated, checked for pending
 * work and executed together with this binding, so one pass updates the whole tree.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings.CPDti4SettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentConnectedProductsDti4SettingsBindingImpl extends FragmentConnectedProductsDti4SettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots: slot 0 (the root) holds three includes stored at indexes 4 to 6,
        // and slot 3 holds the progress-bar include at index 7, so mapBindings fills those indexes
        // with child bindings instead of plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_validation_error", "layout_validation_error", "separator_dotted"},
            new int[] {4, 5, 6},
            new int[] {2131624377,
                2131624377,
                2131624579});
        sIncludes.setIncludes(3, 
            new String[] {"widget_progress_bar"},
            new int[] {7},
            new int[] {2131624661});
        // Views located by id take the remaining slots 8 to 14; slot 14 becomes the Button handed
        // to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429259, 8);
        sViewsWithIds.put(2131427985, 9);
        sViewsWithIds.put(2131429790, 10);
        sViewsWithIds.put(2131429713, 11);
        sViewsWithIds.put(2131429251, 12);
        sViewsWithIds.put(2131428748, 13);
        sViewsWithIds.put(2131428117, 14);
    }
    @NonNull
    public final FrameLayout mboundView3;
    @Nullable
    public final WidgetProgressBarBinding mboundView7;
    /**
     * Runs on each text change of firstInput and copies the text into viewModel.password, doing
     * nothing when the view model or the field is null. The set fires that field's callback, so
     * the value comes back through onFieldChange case 8 and executeBindings writes it to the input
     * again.
     */
    public final InverseBindingListener firstInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstInput);
            CPDti4SettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for secondInput and viewModel.ssid; the echo arrives as onFieldChange case 5,
     * bit 0x20.
     */
    public final InverseBindingListener secondInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ssid.get()
            //         is viewModel.ssid.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(secondInput);
            CPDti4SettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelSsid = viewModel.getSsid();
                if (viewModelSsid != null) {
                    viewModelSsid.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentConnectedProductsDti4SettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated root and fills a 15-slot array according to sIncludes and
        // sViewsWithIds, and the private constructor then casts each slot into a field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsDti4SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order and the slot indexes set up
        // in the static block, or the wrong view lands in a field.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[14]
            , (EditText) bindings[2]
            , (LayoutValidationErrorBinding) bindings[5]
            , (SeparatorDottedBinding) bindings[6]
            , (EditText) bindings[1]
            , (LayoutValidationErrorBinding) bindings[4]
            );
        // The bound views carry the tags that mapBindings used to find them; these tags are
        // cleared once the views are stored in fields.
        this.container.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (WidgetProgressBarBinding) bindings[7];
        // setContainedBinding attaches each include to this binding, so the include's rebind
        // requests go through this binding's pass.
        if (this.mboundView7 != null) {
            setContainedBinding(this.mboundView7);
        }
        this.firstInput.setTag(null);
        if (this.firstValidationError != null) {
            setContainedBinding(this.firstValidationError);
        }
        if (this.separator != null) {
            setContainedBinding(this.separator);
        }
        this.secondInput.setTag(null);
        if (this.secondValidationError != null) {
            setContainedBinding(this.secondValidationError);
        }
        // Stores this binding on the root view under a tag key, so a lookup of the root's binding
        // returns this instance.
        root.setTag(2131427809, this);
        // Starts from the initial-binding bit, so the first pass sets every view, attaches both
        // text watchers and sets the error texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bits, and 0x400 alone is enough because
                // every mask tested in executeBindings contains it.
                mDirtyFlags = 0x400L;
        }
        secondValidationError.invalidateAll();
        firstValidationError.invalidateAll();
        separator.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while this binding or any of its four includes still has work queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondValidationError.hasPendingBindings()) {
            return true;
        }
        if (firstValidationError.hasPendingBindings()) {
            return true;
        }
        if (separator.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 153 is accepted; any other id returns false so the caller learns that
        // this layout has no such variable.
        if (153 == variableId) {
            setViewModel((CPDti4SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPDti4SettingsViewModel ViewModel) {
        // The view model itself is not observed. Bit 0x200 is part of every mask, so the next pass
        // rereads all its observables and moves the registrations to the new instance's fields. A
        // null view model leaves every value at its default: the texts are set to null, both
        // crosses are hidden and progressVisible is false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot given to updateRegistration; each case sets its bit and returns
        // true only for fieldId 0, the whole-object change that ObservableField and
        // ObservableBoolean send on set.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                return onChangeViewModelIsPasswordInvalid(fieldId);
            case 2 :
                return onChangeSeparator(fieldId);
            case 3 :
                return onChangeSecondValidationError(fieldId);
            case 4 :
                return onChangeViewModelIsSsidInvalid(fieldId);
            case 5 :
                return onChangeViewModelSsid(fieldId);
            case 6 :
                return onChangeViewModelFactoryResetProgressProgressState(fieldId);
            case 7 :
                return onChangeViewModelConfirmChangesProgressProgressState(fieldId);
            case 8 :
                return onChangeViewModelPassword(fieldId);
            // An unknown slot reports no change, so no rebind is requested.
            default :
                return false;
        }
    }
    /**
     * Each helper sets its own bit under the lock and reports true only for fieldId 0; the bits
     * follow the flag mapping under mDirtyFlags.
     */
    public final boolean onChangeSeparator(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSecondValidationError(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 falls in mask 0x6c0, so a change of the confirm state also rereads the
     * factory-reset state when confirm is not in Progress.
     */
    public final boolean onChangeViewModelConfirmChangesProgressProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelFactoryResetProgressProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelIsPasswordInvalid(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelIsSsidInvalid(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSsid(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change arriving while the views are
        // being set lands in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPDti4SettingsViewModel viewModel = mViewModel;
        boolean confirmChangesInProgress = false;
        boolean viewModelIsPasswordInvalidGet = false;
        boolean viewModelIsSsidInvalidGet = false;
        String viewModelSsidGet = null;
        String viewModelPasswordGet = null;

        // 0x7f2 is the union of the five masks tested inside (0x6c0, 0x602, 0x610, 0x620, 0x700),
        // so the reads are skipped when none of them applies.
        if ((dirtyFlags & 0x7f2L) != 0) {
            // 0x6c0 covers the initial binding, the view model and both progress states.
            if ((dirtyFlags & 0x6c0L) != 0) {
                RxCommandProgress viewModelConfirmChangesProgress = viewModel != null ? viewModel.getConfirmChangesProgress() : null;
                ObservableField<ProgressState> viewModelConfirmChangesProgressProgressState =
                        viewModelConfirmChangesProgress != null ? viewModelConfirmChangesProgress.progressState : null;
                // Slot 7 moves the listener to the current progress-state field, or drops it when
                // that field is null, so later state changes arrive as onFieldChange case 7.
                updateRegistration(7, viewModelConfirmChangesProgressProgressState);
                confirmChangesInProgress = (viewModelConfirmChangesProgressProgressState != null
                        ? viewModelConfirmChangesProgressProgressState.get() : null) == ProgressState.Progress;
                // the factory reset progress is only read while no changes are being confirmed
                if (confirmChangesInProgress) {
                    // Bits 0x800 and 0x1000 exist only in this local copy and choose the branch.
                    // With confirm in Progress the frame must be shown whatever the factory reset
                    // does, so that state is not read and slot 6 keeps its old registration.
                    // Example: dirtyFlags 0x80 with state Progress becomes 0x1080,
                    // factoryResetInProgress stays false and progressVisible is true.
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // 0x602 is the initial binding, the view model or isPasswordInvalid; the value stays
            // false when the observable is null.
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableBoolean viewModelIsPasswordInvalid = viewModel != null ? viewModel.isPasswordInvalid() : null;
                updateRegistration(1, viewModelIsPasswordInvalid);
                if (viewModelIsPasswordInvalid != null) {
                    viewModelIsPasswordInvalidGet = viewModelIsPasswordInvalid.get();
                }
            }
            // 0x610 adds isSsidInvalid (slot 4) to the initial-binding and view-model bits.
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableBoolean viewModelIsSsidInvalid = viewModel != null ? viewModel.isSsidInvalid() : null;
                updateRegistration(4, viewModelIsSsidInvalid);
                if (viewModelIsSsidInvalid != null) {
                    viewModelIsSsidInvalidGet = viewModelIsSsidInvalid.get();
                }
            }
            // 0x620 adds ssid (slot 5); a null field leaves the text null.
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> viewModelSsid = viewModel != null ? viewModel.getSsid() : null;
                updateRegistration(5, viewModelSsid);
                if (viewModelSsid != null) {
                    viewModelSsidGet = viewModelSsid.get();
                }
            }
            // 0x700 adds password (slot 8) to the initial-binding and view-model bits.
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<String> viewModelPassword = viewModel != null ? viewModel.getPassword() : null;
                updateRegistration(8, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }

        boolean factoryResetInProgress = false;
        // Reached only when the confirm state was read and was not Progress. Example: dirtyFlags
        // 0x40 becomes 0x840, and a factory state of Progress makes progressVisible true.
        if ((dirtyFlags & 0x800L) != 0) {
            RxCommandProgress viewModelFactoryResetProgress = viewModel != null ? viewModel.getFactoryResetProgress() : null;
            ObservableField<ProgressState> viewModelFactoryResetProgressProgressState =
                    viewModelFactoryResetProgress != null ? viewModelFactoryResetProgress.progressState : null;
            updateRegistration(6, viewModelFactoryResetProgressProgressState);
            factoryResetInProgress = (viewModelFactoryResetProgressProgressState != null
                    ? viewModelFactoryResetProgressProgressState.get() : null) == ProgressState.Progress;
        }
        boolean progressVisible = false;
        if ((dirtyFlags & 0x6c0L) != 0) {
            // Either command in Progress makes the frame visible; any other state, or a missing
            // view model, leaves it false.
            progressVisible = confirmChangesInProgress || factoryResetInProgress;
        }
        if ((dirtyFlags & 0x6c0L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView3, progressVisible);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // On the first pass this runs before the watcher is attached, so setting the initial
            // text does not call the inverse listener.
            TextViewBindingAdapter.setText(this.firstInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // two-way binding of the input texts
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstInputandroidTextAttrChanged);
            // The error texts are fixed string resources, so they are set only on the initial
            // pass.
            this.firstValidationError.setErrorText(getRoot().getResources().getString(2132018297));
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondInputandroidTextAttrChanged);
            this.secondValidationError.setErrorText(getRoot().getResources().getString(2132018300));
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The password cross follows isPasswordInvalid, and a missing observable leaves the
            // cross hidden.
            this.firstValidationError.setCrossVisible(viewModelIsPasswordInvalidGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, viewModelSsidGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.secondValidationError.setCrossVisible(viewModelIsSsidInvalidGet);
        }
        // The includes run their own pending bindings after this one, in the order they are
        // invalidated.
        executeBindingsOn(secondValidationError);
        executeBindingsOn(firstValidationError);
        executeBindingsOn(separator);
        executeBindingsOn(mboundView7);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with
     * 0x400. Reads and writes go through synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): validationError
        flag 1 (0x2L): viewModel.isPasswordInvalid
        flag 2 (0x4L): separator
        flag 3 (0x8L): secondValidationError
        flag 4 (0x10L): viewModel.isSsidInvalid
        flag 5 (0x20L): viewModel.ssid
        flag 6 (0x40L): viewModel.factoryResetProgress.progressState
        flag 7 (0x80L): viewModel.confirmChangesProgress.progressState
        flag 8 (0x100L): viewModel.password
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): initial binding
        flag 11 (0x800L): confirm changes not in progress
        flag 12 (0x1000L): confirm changes in progress
      flag mapping end*/
}
