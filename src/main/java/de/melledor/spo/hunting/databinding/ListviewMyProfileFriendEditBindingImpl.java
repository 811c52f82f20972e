/*
 * Binds an editable friend row in which a checkbox is two-way bound to the item's observable
 * selection. The texts and avatar come from the item's user, and an included separator is made
 * invisible when the checked flag is true. User taps flow back into the selection through an
 * inverse listener. Changes to the selection return through the observer slot and set a dirty bit.
 * executeBindings then refreshes only the parts affected by the bits that are set, and finally
 * runs the separator's bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.profile.adapters.ProfileImageBindingAdapterKt;
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.ItemFriendEditViewModel;
import de.melledor.spo.hunting.shared.models.UserInfoModel;

public class ListviewMyProfileFriendEditBindingImpl extends ListviewMyProfileFriendEditBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    static {
        // Sized for the six mapped bindings. It declares that the root includes one layout, whose
        // binding lands at index 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"separator_dotted"}, new int[]{5}, new int[]{2131624579});
    }

    // Writes the checkbox state back into the view model's selection.
    public final InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the checkbox state first, then writes it into the selection only when both the
            // model and its selection are non-null. Otherwise the tap is not stored.
            final boolean tempCheckedValue = checkBox.isChecked();
            final ItemFriendEditViewModel model = mModel;
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model != null);
            if (modelJavaLangObjectNull) {

                final ObservableBoolean modelIsSelected = model.isSelected();
                boolean modelIsSelectedJavaLangObjectNull = false;


                modelIsSelectedJavaLangObjectNull = (modelIsSelected != null);
                if (modelIsSelectedJavaLangObjectNull) {
                    modelIsSelected.set(tempCheckedValue);
                }
            }
        }
    };
    @Nullable
    public final SeparatorDottedBinding mboundView0;
    // Dirty bits: 0x1 selection field changed, 0x2 checked, 0x4 model, 0x8 full rebind.
    public long mDirtyFlags = -1L;

    public ListviewMyProfileFriendEditBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private ListviewMyProfileFriendEditBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Index order: the checkbox is at 1, the email at 4, the name at 3 and the avatar at 2.
        super(bindingComponent, root, (CheckBox) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2]);
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView0 = (SeparatorDottedBinding) bindings[5];
        setContainedBinding(this.mboundView0);

        this.emailView.setTag(null);
        this.nameView.setTag(null);
        this.avatarView.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        // Also invalidates the separator, so the included layout is rebound.
        this.mboundView0.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the separator also counts as pending for this row.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0 (the selection field) with field id 0 sets bit 0x1. Returning true asks for
        // a rebind.
        if (localFieldId != 0) {
            return false;
        }

        ObservableBoolean modelIsSelected = (ObservableBoolean) object;
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 77 goes to setChecked and id 153 stores the model directly; other ids return false.
        if (77 == variableId) {
            setChecked((Boolean) variable);
        } else if (153 == variableId) {
            this.mModel = (ItemFriendEditViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(153);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setChecked(@Nullable final Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(77);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean checked = this.mChecked;
        ItemFriendEditViewModel model = this.mModel;
        boolean checkedC = false;
        Boolean checkedO = null;
        int checkedVisibility = 0;
        // Masks: 0xa (checked or full) drives the separator, 0xd (field, model or full) drives the
        // checkbox state, and 0xc (model or full) drives the texts and avatar. Example: a tap
        // gives 0x1, so only the checkbox state is refreshed.
        long dirtyFlagsJustUpdated = dirtyFlags & 0xaL;
        boolean modelIsSelectedGet = false;
        ObservableBoolean modelIsSelected = null;
        UserInfoModel modelModel = null;
        String email = null;
        String fullName = null ;
        if (dirtyFlagsJustUpdated != 0L) {
            if (checked != null) {
                checkedO = checked;
            }

            // A null flag unboxes to false, which keeps the separator visible.
            checkedC = safeUnbox(checkedO);
            if ((dirtyFlagsJustUpdated != 0L)) {
                if ((checkedC)) {
                    dirtyFlags = dirtyFlags | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L;
                }
            }

            // True gives 4 (INVISIBLE, which keeps the space) and false gives 0 (VISIBLE).
            checkedVisibility = checkedC ? 4 : 0;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                modelIsSelected = model.isSelected();
            }

            // Keeps observer slot 0 on the current model's selection, so a replaced model no
            // longer triggers rebinds.
            this.updateRegistration(0, modelIsSelected);
            if (modelIsSelected != null) {
                modelIsSelectedGet = modelIsSelected.get();
            }

            if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    modelModel = model.getModel();
                }

                if (modelModel != null) {
                    email = modelModel.getEmail();
                    fullName = modelModel.getFullName();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The value written here is the one the inverse listener just stored. The library
            // adapter changes the checkbox only when the value differs, so the round trip settles.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelIsSelectedGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The inverse listener is a fixed field, so it is attached only on a full rebind.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.emailView, email);
            TextViewBindingAdapter.setText(this.nameView, fullName);
            // Texts are cleared and the avatar adapter receives null when the model or its user is
            // null.
            ProfileImageBindingAdapterKt.setProfileImage(this.avatarView, modelModel);
        }
        if (dirtyFlagsJustUpdated != 0L) {
            this.mboundView0.getRoot().setVisibility(checkedVisibility);
        }

        executeBindingsOn(this.mboundView0);

    }
}
