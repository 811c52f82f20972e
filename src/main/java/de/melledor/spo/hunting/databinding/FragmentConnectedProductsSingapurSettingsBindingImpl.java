/*
 * Binds the Singapur settings form to a CPSingapurSettingsViewModel in both directions. Two
 * EditTexts show and write back the view model's password and ssid fields, and two included
 * validation-error layouts get error texts and cross flags from its invalid observables. A frame
 * holding an included progress bar is driven by whether either of two progress commands is in
 * Progress. Observable changes and setViewModel only set bits in mDirtyFlags under the object lock
 * and request a rebind; executeBindings then snapshots those bits, re-reads just the affected
 * members, re-registers their observables, updates the matching views and finally runs the
 * included bindings.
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

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings.CPSingapurSettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

/**
 * Dirty bits: 0x2 passwordErrorVisible, 0x4 separatorDotted, 0x8 firstValidationError,
 * 0x10 ssidErrorVisible, 0x20 ssid, 0x40 confirm-changes progress state, 0x80 factory-reset
 * progress state, 0x100 password, 0x200 view model replaced, 0x400 full invalidation. 0x800 and
 * 0x1000 are only ever set on the local copy inside executeBindings.
 */
public class FragmentConnectedProductsSingapurSettingsBindingImpl extends FragmentConnectedProductsSingapurSettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots in the bindings array,
     * so mapBindings still hands them out by index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen matches the slot count passed to mapBindings and covers every index from 0 to 14
        // used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The root at slot 0 contains two validation-error includes at slots 4 and 5 and a dotted
        // separator at slot 6; the third array gives the layout resource for each include in the
        // same order.
        sIncludes.setIncludes(0, 
            new String[] {"layout_validation_error", "layout_validation_error", "separator_dotted"},
            new int[] {4, 5, 6},
            new int[] {2131624377, 2131624377, 2131624579});
        // The progress bar include at slot 7 sits inside the frame at slot 3, which is the view
        // executeBindings passes to bindGoneUnless.
        sIncludes.setIncludes(3, 
            new String[] {"widget_progress_bar"},
            new int[] {7},
            new int[] {2131624661});
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 14 are found by id only; of these, only slot 14 is passed on to the
        // superclass, as the Button.
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.clContent, 8);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.glCenterVertical, 9);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.tvFactoryReset, 10);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.separatorDottedBottom, 11);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.formTitle, 12);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.policies, 13);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.btnOk, 14);
    }
    /**
     * Copies the edited firstInput text back into the view model. If the view model or its
     * password field is null, the edit is dropped and nothing is stored.
     */
    public final InverseBindingListener nameTextListener = new InverseBindingListener() {
        // Reached through the TextWatcher that executeBindings installs on firstInput during a
        // full invalidation. Writing into viewModel.password fires that field only when the value
        // differs, which sets bit 0x100; the next pass then calls setText on firstInput with the
        // text it already shows.
        @Override
        public final void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.password.set(callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstInput);
            // localize variables for thread safety
            // viewModel.password
            ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel
            CPSingapurSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies the edited secondInput text into viewModel.ssid, with the same null handling as the
     * password listener.
     */
    public final InverseBindingListener descriptionTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.ssid
            //         is viewModel.ssid.set(callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(secondInput);
            // localize variables for thread safety
            // viewModel.ssid
            ObservableField<java.lang.String> viewModelSsid = null;
            // viewModel
            CPSingapurSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSsid = viewModel.getSsid();
                // viewModel.ssid != null
                boolean viewModelSsidJavaLangObjectNull = false;

                viewModelSsidJavaLangObjectNull = (viewModelSsid) != (null);
                if (viewModelSsidJavaLangObjectNull) {

                    viewModelSsid.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Dirty Flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout mboundView3;
    /**
     * The progress bar include has no superclass field, so it is kept here for invalidateAll,
     * hasPendingBindings and executeBindings to reach it.
     */
    @Nullable
    public final WidgetProgressBarBinding mboundView7;

    /**
     * mapBindings walks the inflated root once and fills a 15-slot array with views and included
     * bindings, which the private constructor then hands out by index.
     */
    public FragmentConnectedProductsSingapurSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsSingapurSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These slot indices fix which view backs each superclass field; if the layout's slot
        // order changes without these casts changing, fields get the wrong views or the casts
        // throw ClassCastException.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[14]
            , (EditText) bindings[2]
            , (LayoutValidationErrorBinding) bindings[5]
            , (SeparatorDottedBinding) bindings[6]
            , (EditText) bindings[1]
            , (LayoutValidationErrorBinding) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // The field is nullable, hence the checks below; setContainedBinding links each include to
        // this binding as its container.
        this.mboundView7 = (WidgetProgressBarBinding) bindings[7];
        // register this binding as the container of the included layouts
        if (this.mboundView7 != null) {
            setContainedBinding(this.mboundView7);
        }
        this.firstInput.setTag(null);
        if (this.firstValidationError != null) {
            setContainedBinding(this.firstValidationError);
        }
        if (this.separatorDotted != null) {
            setContainedBinding(this.separatorDotted);
        }
        this.secondInput.setTag(null);
        if (this.secondValidationError != null) {
            setContainedBinding(this.secondValidationError);
        }
        root.setTag(2131427809, this);
        // mDirtyFlags starts at -1, but invalidateAll overwrites it with 0x400 before any pass.
        // The first executeBindings therefore runs every branch, including the one-time
        // text-watcher and error-text setup.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR loses nothing, because 0x400 is contained in
                // every mask executeBindings tests.
                mDirtyFlags = 0x400L;
        }
        // The included bindings are invalidated too, so each one redraws fully when
        // executeBindingsOn runs it at the end of the next pass.
        this.secondValidationError.invalidateAll();
        this.firstValidationError.invalidateAll();
        this.separatorDotted.invalidateAll();
        this.mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock and the included bindings after it is released;
        // pending work in any one of them makes the whole binding report pending.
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
        if (separatorDotted.hasPendingBindings()) {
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
        // Only variable id 153 is recognised and routed to setViewModel, where the cast throws
        // ClassCastException for an object of another type. Any other id changes nothing and
        // returns false.
        if (153 == variableId) {
            setViewModel((CPSingapurSettingsViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPSingapurSettingsViewModel ViewModel) {
        // Bit 0x200 is in every view-model mask, so the next pass re-reads all members and moves
        // each observable registration to the new view model. With null, the registrations are
        // dropped, both inputs get null text, both cross flags become false and the progress flag
        // becomes false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the observable registered in slot localFieldId changes; fieldId 0 stands for
        // a change of the whole object. The slots match the updateRegistration calls in
        // executeBindings; for example, slot 8 is the password field and sets 0x100.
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
                return onChangeIncludePasswordValidationErrorVisible(fieldId);
            case 2 :
                return onChangeSeparatorDottedBottom(fieldId);
            case 3 :
                return onChangeIncludePasswordValidation(fieldId);
            case 4 :
                return onChangeIncludeSsidValidationErrorVisible(fieldId);
            case 5 :
                return onChangeViewModelSsid(fieldId);
            case 6 :
                return onChangeViewModelConfirmChangesProgressProgressState(fieldId);
            case 7 :
                return onChangeViewModelFactoryResetProgressProgressState(fieldId);
            case 8 :
                return onChangeViewModelPassword(fieldId);
        }
        return false;
    }
    /**
     * Each onChange method follows one pattern: a whole-object change sets its bit and returns
     * true, while a single-property id returns false, so no rebind follows.
     */
    public final boolean onChangeSeparatorDottedBottom(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludePasswordValidation(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFactoryResetProgressProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelConfirmChangesProgressProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludePasswordValidationErrorVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeSsidValidationErrorVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSsid(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        // Snapshotting and clearing under the lock means any change arriving during this pass sets
        // fresh bits and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once without the lock, so the whole pass works against a single view model even if
        // setViewModel runs meanwhile.
        CPSingapurSettingsViewModel viewModel = mViewModel;
        boolean viewModelFactoryResetProgressProgressStateGetValueProgress;
        boolean includePasswordValidationErrorVisibleGet;
        boolean includeSsidValidationErrorVisibleGet;
        java.lang.String viewModelSsidGet;
        java.lang.String viewModelPasswordGet;

        // 0x7f2 is the union of all view-model bits; without any of them, every local keeps its
        // default and no view-model getter is called.
        if ((dirtyFlags & 0x7f2L) != 0) {

                // The factory-reset state is read when either progress bit changes, because the
                // confirm-changes result depends on it. Example: only 0x40 is set and the factory
                // state is not Progress, so local bit 0x800 is set and the confirm state is read
                // below.
                if ((dirtyFlags & 0x6c0L) != 0) {
                        RxCommandProgress viewModelFactoryResetProgress = null;
                        if (viewModel != null) {
                            // read viewModel.factoryResetProgress
                            viewModelFactoryResetProgress = viewModel.getFactoryResetProgress();
                        }
                        ObservableField<ProgressState> viewModelFactoryResetProgressProgressState = null;
                        if (viewModelFactoryResetProgress != null) {
                            viewModelFactoryResetProgressProgressState = viewModelFactoryResetProgress.progressState;
                        }
                        // updateRegistration stops listening to whatever slot 7 held and listens
                        // to this observable, or to nothing when it is null, so later
                        // factory-reset changes set bit 0x80.
                        updateRegistration(7, viewModelFactoryResetProgressProgressState);

                        // read viewModel.factoryResetProgress.progressState == ProgressState.Progress
                        viewModelFactoryResetProgressProgressStateGetValueProgress = (viewModelFactoryResetProgressProgressState != null ? viewModelFactoryResetProgressProgressState.get() : null) == ProgressState.Progress;
                        if (viewModelFactoryResetProgressProgressStateGetValueProgress) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                } else {
                        viewModelFactoryResetProgressProgressStateGetValueProgress = false;
                }
                // Password cross visibility comes from getPasswordInvalid; a missing view model or
                // observable counts as false.
                if ((dirtyFlags & 0x602L) != 0) {
                        ObservableBoolean includePasswordValidationErrorVisible = null;
                        if (viewModel != null) {
                            // read viewModel.passwordErrorVisible
                            includePasswordValidationErrorVisible = viewModel.getPasswordInvalid();
                        }
                        updateRegistration(1, includePasswordValidationErrorVisible);

                        // read viewModel.passwordErrorVisible.get()
                        includePasswordValidationErrorVisibleGet = includePasswordValidationErrorVisible != null ? includePasswordValidationErrorVisible.get() : false;
                } else {
                        includePasswordValidationErrorVisibleGet = false;
                }
                if ((dirtyFlags & 0x610L) != 0) {
                        ObservableBoolean includeSsidValidationErrorVisible = null;
                        if (viewModel != null) {
                            // read viewModel.ssidErrorVisible
                            includeSsidValidationErrorVisible = viewModel.getSsidInvalid();
                        }
                        updateRegistration(4, includeSsidValidationErrorVisible);

                        // read viewModel.ssidErrorVisible.get()
                        includeSsidValidationErrorVisibleGet = includeSsidValidationErrorVisible != null ? includeSsidValidationErrorVisible.get() : false;
                } else {
                        includeSsidValidationErrorVisibleGet = false;
                }
                if ((dirtyFlags & 0x620L) != 0) {
                        ObservableField<java.lang.String> viewModelSsid = null;
                        if (viewModel != null) {
                            // read viewModel.ssid
                            viewModelSsid = viewModel.getSsid();
                        }
                        updateRegistration(5, viewModelSsid);

                        // read viewModel.ssid.get()
                        viewModelSsidGet = viewModelSsid != null ? viewModelSsid.get() : null;
                } else {
                        viewModelSsidGet = null;
                }
                if ((dirtyFlags & 0x700L) != 0) {
                        ObservableField<java.lang.String> viewModelPassword = null;
                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                        updateRegistration(8, viewModelPassword);

                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword != null ? viewModelPassword.get() : null;
                } else {
                        viewModelPasswordGet = null;
                }
        } else {
                viewModelSsidGet = null;
                viewModelPasswordGet = null;
                viewModelFactoryResetProgressProgressStateGetValueProgress = false;
                includePasswordValidationErrorVisibleGet = false;
                includeSsidValidationErrorVisibleGet = false;
        }
        boolean viewModelConfirmChangesProgressProgressStateGetValueProgress;
        // only read when the factory reset is not in progress
        if ((dirtyFlags & 0x800L) != 0) {
                RxCommandProgress viewModelConfirmChangesProgress = null;
                if (viewModel != null) {
                    // read viewModel.confirmChangesProgress
                    viewModelConfirmChangesProgress = viewModel.getConfirmChangesProgress();
                }
                ObservableField<ProgressState> viewModelConfirmChangesProgressProgressState = null;
                if (viewModelConfirmChangesProgress != null) {
                    viewModelConfirmChangesProgressProgressState = viewModelConfirmChangesProgress.progressState;
                }
                // Registered here so that confirm-changes updates set bit 0x40 and trigger a pass
                // that first re-reads the factory state.
                updateRegistration(6, viewModelConfirmChangesProgressProgressState);

                // read viewModel.confirmChangesProgress.progressState == ProgressState.Progress
                viewModelConfirmChangesProgressProgressStateGetValueProgress = (viewModelConfirmChangesProgressProgressState != null ? viewModelConfirmChangesProgressProgressState.get() : null) == ProgressState.Progress;
        } else {
                viewModelConfirmChangesProgressProgressStateGetValueProgress = false;
        }
        // Worked cases: if the factory state is Progress, the result is true whatever the confirm
        // state. If the factory reset is idle and confirm is Progress, the read above gives true.
        // If both are idle, the result is false. The flag is applied only when a 0x6c0 bit is set.
        long progressDirtyFlags = dirtyFlags & 0x6c0L;
        // factoryResetProgress in progress || confirmChangesProgress in progress
        if (progressDirtyFlags != 0) {
            if (viewModelFactoryResetProgressProgressStateGetValueProgress) {
                viewModelConfirmChangesProgressProgressStateGetValueProgress = true;
            }
        } else {
            viewModelConfirmChangesProgressProgressStateGetValueProgress = false;
        }
        if (progressDirtyFlags != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView3, viewModelConfirmChangesProgressProgressStateGetValueProgress);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // TextViewBindingAdapter.setText leaves the EditText alone when its text is already
            // equal, so echoing a value the user just typed does not reset the cursor.
            TextViewBindingAdapter.setText(this.firstInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Watchers and error strings are set only on full invalidation; the listeners read
            // mViewModel on each change, so replacing the view model needs no reinstall.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, nameTextListener);
            this.firstValidationError.setErrorText(getRoot().getResources().getString(2132018874));
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, descriptionTextListener);
            this.secondValidationError.setErrorText(getRoot().getResources().getString(2132018877));
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.firstValidationError.setCrossVisible(includePasswordValidationErrorVisibleGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, viewModelSsidGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.secondValidationError.setCrossVisible(includeSsidValidationErrorVisibleGet);
        }
        // Included bindings run last, after this pass has pushed error texts and cross flags into
        // them, so they show the new values in the same pass.
        executeBindingsOn(this.secondValidationError);
        executeBindingsOn(this.firstValidationError);
        executeBindingsOn(this.separatorDotted);
        executeBindingsOn(this.mboundView7);
    }
}
