/*
 * Binds the profile edit screen: a ScrollView holding a LinearLayout with the Button, the included
 * edit-profile layout and a dotted separator. setViewModel marks bit 0x4, and the next
 * executeBindings hands the view model to the included layout. The view model's isSaving
 * ObservableBoolean is registered in slot 0, so its changes set bit 0x1 and re-run only the button
 * update. Both included bindings are invalidated, checked for pending work and executed together
 * with this one.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileEditViewModel;

public class FragmentMyProfileEditBindingImpl extends FragmentMyProfileEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Five slots: 0 the ScrollView, 1 the LinearLayout, 2 the Button, and the two includes
        // inside slot 1 mapped to slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_edit_my_profile", "separator_dotted"},
            new int[] {3, 4},
            new int[] {2131624361,
                2131624579});
    }
    @Nullable
    public final SeparatorDottedBinding mboundView4;

    public FragmentMyProfileEditBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private FragmentMyProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the layoutEditMyProfile field and slot 2 the button field of the
        // superclass.
        super(bindingComponent, root
            , (LayoutEditMyProfileBinding) bindings[3]
            , (Button) bindings[2]
            );
        setContainedBinding(this.layoutEditMyProfile);
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The separator binding receives no variables from this binding, but it is still
        // contained, invalidated and executed with it.
        this.mboundView4 = (SeparatorDottedBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEditMyProfile.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone refreshes everything, because both masks used in executeBindings, 0xd
            // and 0xc, include it.
            mDirtyFlags = 0x8L;
        }
        layoutEditMyProfile.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot: slot 0 is the isSaving flag registered in
        // executeBindings, and slot 1 is handled as the included edit layout.
        switch (localFieldId) {
            case 0 :
                // field id 0 means every property of the observable changed
                if (fieldId == 0) {
                    synchronized(this) {
                        // Setting bit 0x1 makes the next pass re-read isSaving; returning true
                        // makes the framework schedule that pass.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeLayoutEditMyProfile(fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutEditMyProfile(int fieldId) {
        // Only a whole-object change, field id 0, marks bit 0x2; specific property ids return
        // false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((MyProfileEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MyProfileEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model both re-reads isSaving and is passed
            // to the included layout.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSaving = false;
        MyProfileEditViewModel viewModel = this.mViewModel;
        ObservableBoolean viewModelIsSaving1 = null;

        // 0xd is isSaving 0x1, view model 0x4 and invalidate-all 0x8. A change of the saving flag
        // alone gives 0x1 & 0xd = 1, so the button is updated, while the 0xc check below skips the
        // included layout.
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model, viewModelIsSaving1 stays null and the saving value stays false.
            if (viewModel != null) {
                viewModelIsSaving1 = viewModel.isSaving();
            }
            // Rebinding slot 0 to the current ObservableBoolean drops the listener on any previous
            // one, and null clears it, so only the current view model's flag can dirty this
            // binding.
            updateRegistration(0, viewModelIsSaving1);

            if (viewModelIsSaving1 != null) {
                viewModelIsSaving = viewModelIsSaving1.get();
            }
        }
        // 0xc is view model plus invalidate-all, so the included layout receives the view model
        // only when it was replaced or everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutEditMyProfile.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the saving value to setButtonEnabledFade; with a null view model or null flag
            // that value is false.
            ViewBindingAdaptersKt.setButtonEnabledFade(this.button, viewModelIsSaving);
        }
        // Both includes run their pending bindings after this binding has pushed its values, so
        // the edit layout sees a new view model in the same pass.
        executeBindingsOn(layoutEditMyProfile);
        executeBindingsOn(mboundView4);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSaving
        flag 1 (0x2L): layoutEditMyProfile
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
