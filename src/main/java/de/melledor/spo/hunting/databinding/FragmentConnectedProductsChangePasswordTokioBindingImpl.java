/*
 * Connects a password-change form to its view model through dirty bits. Typing in passwordField
 * updates viewModel.password, which is also written back into the field, and
 * viewModel.passwordInvalid sets the included validation layout's cross and messageView's
 * visibility. A submit click calls the handler. Setters, observable callbacks and invalidateAll
 * only set bits in mDirtyFlags and request a rebind; executeBindings consumes those bits, updates
 * the matching views, and then runs the included validation and separator bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPChangePasswordTokioHandler;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPTokioChangePasswordDialogViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class FragmentConnectedProductsChangePasswordTokioBindingImpl extends FragmentConnectedProductsChangePasswordTokioBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Out of nine slots, the validation layout without cross is included under slot 1 and
        // stored at index 6, and the dotted separator under slot 4 at index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_validation_error_without_cross"},
            new int[] {6},
            new int[] {de.melledor.spo.hunting.R.layout.layout_validation_error_without_cross});
        sIncludes.setIncludes(4, 
            new String[] {"separator_dotted"},
            new int[] {7},
            new int[] {de.melledor.spo.hunting.R.layout.separator_dotted});
        // views that are only looked up by id
        sViewsWithIds = new SparseIntArray();
        // This view is reached only through its id and is stored at index 8 without a field.
        sViewsWithIds.put(2131429643, 8);
    }
    // views
    @Nullable
    public final SeparatorDottedBinding mboundView4;
    @Nullable
    public final OnClickListener mCallback8;
    // Inverse Binding Event Handlers
    public final InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {

        // Called after every edit, it copies passwordField's text into viewModel.password, storing
        // nothing when the view model or field is null. The set notifies slot 2, so the next pass
        // writes the same text into passwordField again.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.password.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordField);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            CPTokioChangePasswordDialogViewModel viewModel = FragmentConnectedProductsChangePasswordTokioBindingImpl.this.mViewModel;
            // viewModel.password
            ObservableField<String> viewModelPassword = null;



            viewModelPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPasswordJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // fields
    public long mDirtyFlags = -1L;

    public FragmentConnectedProductsChangePasswordTokioBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsChangePasswordTokioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 5 is the Button, 2 the EditText, 6 the included validation binding and 3 the
        // TextView; a mismatched layout throws ClassCastException here.
        super(bindingComponent, root
            , (Button) bindings[5]
            , (EditText) bindings[2]
            , (LayoutValidationErrorWithoutCrossBinding) bindings[6]
            , (TextView) bindings[3]
            );
        this.submitButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((FrameLayout) bindings[4]).setTag(null);
        this.mboundView4 = (SeparatorDottedBinding) bindings[7];
        // link the included bindings to this one
        if (this.mboundView4 != null) {
            setContainedBinding(this.mboundView4);
        }
        this.passwordField.setTag(null);
        if (this.validationError != null) {
            setContainedBinding(this.validationError);
        }
        this.messageView.setTag(null);
        root.setTag(de.melledor.spo.hunting.R.id.dataBinding, this);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Finishes with a full pass pending, because 0x20 is contained in each mask used by
        // executeBindings.
        invalidateAll();
    }

    /**
     * Example: editing leads to a password change with flags 0x4; 0x36 and 0x34 match and 0x32
     * does not, so the field text is set while the cross and messageView keep their state. Flags
     * 0x12 after a view model swap match all three masks.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside one synchronized block keeps bits that a setter
        // adds during the pass for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.passwordInvalid.get()
        boolean viewModelPasswordInvalidGet = false;
        // viewModel.passwordInvalid
        ObservableBoolean viewModelPasswordInvalid = null;
        // viewModel.password.get()
        String viewModelPasswordGet = null;
        // viewModel
        CPTokioChangePasswordDialogViewModel viewModel = this.mViewModel;
        // viewModel.password
        ObservableField<String> viewModelPassword = null;
        // viewModel.passwordInvalid.get() ? 8 : 0
        int viewModelPasswordInvalidGetViewMode80 = 0;

        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordInvalid
                    viewModelPasswordInvalid = viewModel.getPasswordInvalid();
                }
                // Slot 1 now tracks passwordInvalid, so its changes arrive in onFieldChange case
                // 1; a missing view model or observable leaves the flag false.
                updateRegistration(1, viewModelPasswordInvalid);


                if (viewModelPasswordInvalid != null) {
                    // read viewModel.passwordInvalid.get()
                    viewModelPasswordInvalidGet = viewModelPasswordInvalid.get();
                }
                // Notes the branch as 0x80 or 0x40 in the local copy only. True becomes 8
                // (View.GONE) for messageView, and false becomes 0 (View.VISIBLE).
                if(viewModelPasswordInvalidGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                // read viewModel.passwordInvalid.get() ? 8 : 0
                viewModelPasswordInvalidGetViewMode80 = ((viewModelPasswordInvalidGet) ? (8) : (0));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Slot 2 tracks the password field; a missing view model or field leaves the
                    // text null.
                    updateRegistration(2, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // Listener, watcher and the included layout's unit string are applied only on passes that
        // carry 0x20, which invalidateAll alone sets.
        if ((dirtyFlags & 0x20L) != 0) {

            this.submitButton.setOnClickListener(mCallback8);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordFieldandroidTextAttrChanged);
            // The string with this resource id is passed to the included layout's setUnit, not to
            // an error-text setter.
            this.validationError.setUnit(getRoot().getResources().getString(2132018323));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.passwordField, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // True shows the cross and hides messageView; false does the opposite.
            this.validationError.setCrossVisible(viewModelPasswordInvalidGet);
            this.messageView.setVisibility(viewModelPasswordInvalidGetViewMode80);
        }
        executeBindingsOn(validationError);
        executeBindingsOn(mboundView4);
    }

    /**
     * Overwrites the flags with 0x20, dropping other bits and the initial -1 because a full pass
     * covers them, then invalidates both included bindings and requests one rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        validationError.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (validationError.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the validation binding, 1 passwordInvalid and 2 the password field. Each handler
     * reacts only to field id 0 by setting its bit and returning true; other slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValidationError((LayoutValidationErrorWithoutCrossBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoading(fieldId);
            case 2 :
                return onChangeViewModelPassword(fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of any property
    private boolean onChangeValidationError(LayoutValidationErrorWithoutCrossBinding ValidationError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, passwordInvalid; bit 0x2 lies in the 0x32 mask, so the cross and messageView
     * are refreshed next pass.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 42 is the handler, 153 the view model, and anything else returns false; a value of
     * another type throws at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (42 == variableId) {
            setHandler((CPChangePasswordTokioHandler) variable);
        } else {
            if (153 != variableId) {
                return false;
            }
            setViewModel((CPTokioChangePasswordDialogViewModel) variable);
        }
        return true;
    }

    /**
     * Bit 0x10 lies in both the 0x32 and 0x34 masks, so both observables are re-read and
     * re-registered from the new model; with null, passwordField gets null text and
     * passwordInvalid counts as false.
     */
    @Override
    public final void setViewModel(@Nullable CPTokioChangePasswordDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Bit 0x8 is in none of the executeBindings masks; the handler is only read in
     * onCallbackClick, so a replacement applies from the next click.
     */
    @Override
    public final void setHandler(@Nullable CPChangePasswordTokioHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    /**
     * With a single callback (id 1) the sourceId is unused, and clicks are ignored while no
     * handler is set.
     */
    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        // handler
        CPChangePasswordTokioHandler handler = this.mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onPasswordChanged();
        }
    }
    /* flag mapping
        flag 0 (0x1L): validationError
        flag 1 (0x2L): viewModel.passwordInvalid
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): handler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
        flag 6 (0x40L): viewModel.passwordInvalid.get() is false
        flag 7 (0x80L): viewModel.passwordInvalid.get() is true
    flag mapping end*/
}
