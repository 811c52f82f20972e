/*
 * Two-way binds two EditTexts to the SSID and password ObservableFields of a
 * CPDelhiConnectivitySettingsViewModel. Dirty bits mean: 0x1 the SSID field changed, 0x2 the
 * password field changed, 0x4 the view model was replaced, 0x8 full refresh. executeBindings reads
 * each field under its own mask, registers this binding as an observer of that field so that later
 * set calls reach onFieldChange, and pushes the value into its EditText. The inverse listeners,
 * attached on the full-refresh bit, copy user typing back into the same fields, so data moves in
 * both directions through the pair.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiConnectivitySettingsViewModel;

public class FragmentConnectedProductsDelhiConnectivitySettingsBindingImpl extends FragmentConnectedProductsDelhiConnectivitySettingsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The single id-only view takes slot 3; the two EditTexts are bound by tag into slots 1
        // and 2.
        sViewsWithIds.put(2131428268, 3);
    }
    /**
     * Runs on each text change in firstEditText and writes the current text into ssidField; if the
     * view model or the field is null, the edit is not stored.
     */
    public final InverseBindingListener firstEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.ssidField.o
            //         is viewModel.ssidField.l((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstEditText);
            // localize variables for thread safety
            CPDelhiConnectivitySettingsViewModel viewModel = FragmentConnectedProductsDelhiConnectivitySettingsBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ssidField != null
            boolean viewModelSsidFieldJavaLangObjectNull = false;
            // viewModel.ssidField
            ObservableField<String> viewModelSsidField = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSsidField = viewModel.getSsidField();

                viewModelSsidFieldJavaLangObjectNull = (viewModelSsidField) != (null);
                if (viewModelSsidFieldJavaLangObjectNull) {
                    viewModelSsidField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path as the SSID listener, but it reads secondEditText and writes passwordField.
     */
    public final InverseBindingListener secondEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.passwordField.o
            //         is viewModel.passwordField.l((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(secondEditText);
            // localize variables for thread safety
            CPDelhiConnectivitySettingsViewModel viewModel = FragmentConnectedProductsDelhiConnectivitySettingsBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordField != null
            boolean viewModelPasswordFieldJavaLangObjectNull = false;
            // viewModel.passwordField
            ObservableField<String> viewModelPasswordField = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPasswordField = viewModel.getPasswordField();

                viewModelPasswordFieldJavaLangObjectNull = (viewModelPasswordField) != (null);
                if (viewModelPasswordFieldJavaLangObjectNull) {
                    viewModelPasswordField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;

    public FragmentConnectedProductsDelhiConnectivitySettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentConnectedProductsDelhiConnectivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ScrollView) bindings[0]).setTag(null);
        this.firstEditText = (EditText) bindings[1];
        this.firstEditText.setTag(null);
        this.secondEditText = (EditText) bindings[2];
        this.secondEditText.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xd and 0xe, so a full refresh re-reads both fields;
                // it is also the only bit that attaches the text watchers.
                mDirtyFlags = 0x8L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((CPDelhiConnectivitySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPDelhiConnectivitySettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Both read masks include 0x4, so a new view model makes both fields be read and
            // registered again from that model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local id 0 is ssidField and id 1 is passwordField, the same ids passed to
        // updateRegistration; any other id is ignored with false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelPasswordField(fieldId);
        }
        // viewModel.ssidField changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    public final boolean onChangeViewModelPasswordField(int fieldId) {
        // Same rule for the password field: fieldId 0 sets bit 0x2, anything else returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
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
        // localize variables for thread safety
        // viewModel.ssidField
        ObservableField viewModelSsidField = null;
        // viewModel
        CPDelhiConnectivitySettingsViewModel viewModel = this.mViewModel;
        // viewModel.ssidField.o
        String viewModelSsidFieldO = null;
        // viewModel.passwordField
        ObservableField viewModelPasswordField = null;
        // viewModel.passwordField.o
        String viewModelPasswordFieldO = null;

        // 0xf is the union of all four bits; if none is set, no field is read.
        if ((dirtyFlags & 0xfL) != 0) {

                // Example: after setViewModel the flags are 0x4, and 0x4 & 0xd and 0x4 & 0xe are
                // both non-zero, so both fields are read; after a password-only change the flags
                // are 0x2, and 0x2 & 0xd is 0, so the SSID is skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                    if(viewModel != null) {
                        // read viewModel.ssidField
                        viewModelSsidField = viewModel.getSsidField();
                    }
                    // Moves observer slot 0 to the current field object, or clears it when the
                    // field is null, so a replaced model's old field stops driving this binding.
                    updateRegistration(0, viewModelSsidField);

                        // When the field is null, the text stays null and the EditText receives
                        // null.
                        if (viewModelSsidField != null) {
                            // read viewModel.ssidField.o
                            viewModelSsidFieldO = (String) viewModelSsidField.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                    if(viewModel != null) {
                        // read viewModel.passwordField
                        viewModelPasswordField = viewModel.getPasswordField();
                    }
                    // Slot 1 tracks the password field in the same way slot 0 tracks the SSID.
                    updateRegistration(1, viewModelPasswordField);

                        if (viewModelPasswordField != null) {
                            // read viewModel.passwordField.o
                            viewModelPasswordFieldO = (String) viewModelPasswordField.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // The text is pushed under the same 0xd mask used for reading, so the EditText gets
            // the value read in this pass.
            TextViewBindingAdapter.setText(this.firstEditText, viewModelSsidFieldO);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watchers are attached on the first pass and after invalidateAll, not on field or
            // view-model changes.
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, firstEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, secondEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Password text is pushed under the same 0xe mask used to read it.
            TextViewBindingAdapter.setText(this.secondEditText, viewModelPasswordFieldO);
        }
    }
}
