package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings.CPTokioSettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentConnectedProductsTokioSettingsBindingImpl extends FragmentConnectedProductsTokioSettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 13 slots, indices 0 to 12. Slots 4, 5 and 6 are layouts included
        // under the root (slot 0), slot 7 is included under slot 3, and slots 8 to 12 are views
        // looked up by id. The count must match the 13 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_validation_error", "layout_validation_error_without_cross", "separator_dotted"},
            new int[] {4, 5, 6},
            new int[] {de.melledor.spo.hunting.R.layout.layout_validation_error, de.melledor.spo.hunting.R.layout.layout_validation_error_without_cross, de.melledor.spo.hunting.R.layout.separator_dotted});
        sIncludes.setIncludes(3, 
            new String[] {"widget_progress_bar"},
            new int[] {7},
            new int[] {de.melledor.spo.hunting.R.layout.widget_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cpTokioSettings_TextView_additional, 8);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cpDetail_TextView_endGuide, 9);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cpTokioSettings_textView_settings, 10);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cpDetail_TextView_nameTitle, 11);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cpDetail_TextView_name, 12);
    }
    @NonNull
    public final FrameLayout mboundView3;
    @Nullable
    public final WidgetProgressBarBinding mBindingProgress;

    // Writes the edited password text back into the view model
    public final InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // An edit is dropped when there is no view model or no password field to receive it.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextName);
            CPTokioSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };

    // Writes the edited SSID text back into the view model
    public final InverseBindingListener ssidandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // An edit is dropped when there is no view model or no ssid field to receive it.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextSerial);
            CPTokioSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelSsid = viewModel.getSsid();
                if (viewModelSsid != null) {
                    viewModelSsid.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentConnectedProductsTokioSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills the Object[] that the private constructor casts by index, so every
        // index used below must exist in sIncludes or sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsTokioSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor, not slot order: password is slot
        // 2, ssid is slot 1, and the error layouts are slots 5 and 4.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[2]
            , (LayoutValidationErrorWithoutCrossBinding) bindings[5]
            , (SeparatorDottedBinding) bindings[6]
            , (EditText) bindings[1]
            , (LayoutValidationErrorBinding) bindings[4]
            );
        // Tags are only needed while mapBindings finds the bound views, so they are cleared here.
        rootLayout.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mBindingProgress = (WidgetProgressBarBinding) bindings[7];
        // Registers the included binding as a child so that it follows this binding's lifecycle
        // owner and rebinds.
        setContainedBinding(this.mBindingProgress);
        this.editTextName.setTag(null);
        setContainedBinding(this.validationErrorWithoutCross);
        setContainedBinding(this.separatorDotted);
        this.editTextSerial.setTag(null);
        setContainedBinding(this.validationError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 9 is set, and it is part of every mask in executeBindings, so the
                // first pass reads every view model value and attaches the text watchers.
                mDirtyFlags = 0x200L;
        }
        validationError.invalidateAll();
        validationErrorWithoutCross.invalidateAll();
        separatorDotted.invalidateAll();
        mBindingProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; the included bindings can still be pending even when
            // this one is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (validationError.hasPendingBindings()) {
            return true;
        }
        if (validationErrorWithoutCross.hasPendingBindings()) {
            return true;
        }
        if (separatorDotted.hasPendingBindings()) {
            return true;
        }
        if (mBindingProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 153 is the variable id of viewModel
        if (153 == variableId) {
            setViewModel((CPTokioSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CPTokioSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 8 is in every view-model mask, so a new or null view model makes every derived
            // value be read again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each case must set the flag
        // that its executeBindings block tests.
        switch (localFieldId) {
            case 0 :
                // field id 0 means that any property of the observable changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelSerialNumberInvalid(fieldId);
            case 2 :
                return onChangeSeparatorSerialModel(fieldId);
            case 3 :
                return onChangeValidationError(fieldId);
            case 4 :
                return onChangeViewModelSsidInvalid(fieldId);
            case 5 :
                return onChangeViewModelSsid(fieldId);
            case 6 :
                return onChangeViewModelProgressDataSource(fieldId);
            case 7 :
                return onChangeViewModelPassword(fieldId);
        }
        return false;
    }
    public final boolean onChangeSeparatorSerialModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flags 0x1, 0x4 and 0x8 are outside every mask in executeBindings, so they
                    // only request a rebind; the child binding then runs through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeValidationError(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelProgressDataSource(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSerialNumberInvalid(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSsidInvalid(int fieldId) {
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
                    mDirtyFlags |= 0x80L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets new flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSsidGetValue = null;
        boolean viewModelSerialNumberInvalidGet = false;
        String viewModelPasswordGetValue = null;
        boolean viewModelSsidInvalidGet = false;
        boolean viewModelProgressDataSourceEqualsProgress = false;
        CPTokioSettingsViewModel viewModel = mViewModel;

        // 0x3f2 is the union of the five masks below, each being its own flag plus 0x300 (view
        // model or initial binding). For example, 0x340 is progress (0x40) plus 0x300.
        if ((dirtyFlags & 0x3f2L) != 0) {
            if ((dirtyFlags & 0x340L) != 0) {
                RxCommandProgress viewModelProgress = null;
                ObservableField<ProgressState> viewModelProgressDataSource = null;
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                if (viewModelProgress != null) {
                    // read viewModel.progress.dataSource
                    viewModelProgressDataSource = viewModelProgress.progressState;
                }
                // Points slot 6 at the current data source, so a replaced view model or progress
                // object stops driving this binding.
                updateRegistration(6, viewModelProgressDataSource);
                // read (viewModel.progress.dataSource.get()) == (Progress)
                viewModelProgressDataSourceEqualsProgress = (viewModelProgressDataSource != null ? viewModelProgressDataSource.get() : null) == ProgressState.Progress;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableBoolean viewModelSerialNumberInvalid = null;
                if (viewModel != null) {
                    // read viewModel.serialNumberInvalid
                    viewModelSerialNumberInvalid = viewModel.getSerialNumberInvalid();
                }
                updateRegistration(1, viewModelSerialNumberInvalid);
                if (viewModelSerialNumberInvalid != null) {
                    viewModelSerialNumberInvalidGet = viewModelSerialNumberInvalid.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableBoolean viewModelSsidInvalid = null;
                if (viewModel != null) {
                    // read viewModel.ssidInvalid
                    viewModelSsidInvalid = viewModel.getSsidInvalid();
                }
                updateRegistration(4, viewModelSsidInvalid);
                if (viewModelSsidInvalid != null) {
                    viewModelSsidInvalidGet = viewModelSsidInvalid.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<String> viewModelSsid = null;
                if (viewModel != null) {
                    // read viewModel.ssid
                    viewModelSsid = viewModel.getSsid();
                }
                updateRegistration(5, viewModelSsid);
                if (viewModelSsid != null) {
                    viewModelSsidGetValue = viewModelSsid.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateRegistration(7, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.get();
                }
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView3, viewModelProgressDataSourceEqualsProgress);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // This stops a write-back from passwordandroidTextAttrChanged from resetting the text
            // in a loop.
            TextViewBindingAdapter.setText(this.editTextName, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only on the initial pass, so each EditText gets its inverse listener once
            // rather than on every change.
            TextViewBindingAdapter.setTextWatcher(this.editTextName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.validationErrorWithoutCross.setUnit(getRoot().getResources().getString(2132018874));
            TextViewBindingAdapter.setTextWatcher(this.editTextSerial, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, ssidandroidTextAttrChanged);
            this.validationError.setErrorText(getRoot().getResources().getString(2132018877));
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.validationErrorWithoutCross.setCrossVisible(viewModelSerialNumberInvalidGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.editTextSerial, viewModelSsidGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.validationError.setCrossVisible(viewModelSsidInvalidGet);
        }
        // Included bindings run after this pass, so the error text and visibility set above take
        // effect in the same frame.
        executeBindingsOn(validationError);
        executeBindingsOn(validationErrorWithoutCross);
        executeBindingsOn(separatorDotted);
        executeBindingsOn(mBindingProgress);
    }
    /**
     * All bits start set, but the constructor calls invalidateAll, which replaces this with 0x200
     * before the first bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): validationErrorWithoutCross
        flag 1 (0x2L): viewModel.serialNumberInvalid
        flag 2 (0x4L): separatorDotted
        flag 3 (0x8L): validationError
        flag 4 (0x10L): viewModel.ssidInvalid
        flag 5 (0x20L): viewModel.ssid
        flag 6 (0x40L): viewModel.progress.dataSource
        flag 7 (0x80L): viewModel.password
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): initial binding
    flag mapping end*/
}
