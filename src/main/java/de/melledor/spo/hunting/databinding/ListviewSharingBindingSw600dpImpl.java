/*
 * Binds a friend entry to the wide-screen sharing row: the full name goes into a separate
 * TextView, the profile image into secondaryImage, and the checkbox state is kept two-way in sync
 * with the friend's selected ObservableBoolean. setVariable, setSharingViewModel and changes to
 * the observed selected field set dirty bits and request a rebind; executeBindings clears the bits
 * and updates the matching views. This layout has no avatar and no separator, so no included
 * binding is invalidated or executed. A checkbox click calls updateAllSelected on the sharing
 * model when one is set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.profile.adapters.ProfileImageBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.UserInfoModel;
import de.melledor.spo.hunting.shared.viewmodels.FriendViewModel;
import de.melledor.spo.hunting.shared.viewmodels.SharingBaseViewModel;

public class ListviewSharingBindingSw600dpImpl extends ListviewSharingBinding implements OnClickListener.Listener {

    @Nullable
    public final OnClickListener mCallback1;
    // Writes the checkbox state back into friendViewModel.selected
    public final InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // FriendViewModel
            FriendViewModel friendViewModel = mFriendViewModel;
            // FriendViewModel != null
            boolean friendViewModelJavaLangObjectNull = false;
            // FriendViewModel.selected
            ObservableBoolean friendViewModelSelected = null;
            // checkBox.isChecked()
            boolean checkBoxIsChecked = false;

            // The checkbox state is read first; with no friend model or no selected field, the
            // change is dropped.
            checkBoxIsChecked = checkBox.isChecked();
            friendViewModelJavaLangObjectNull = (friendViewModel) != (null);
            if (friendViewModelJavaLangObjectNull) {

                friendViewModelSelected = friendViewModel.getSelected();

                if (friendViewModelSelected != null) {
                    // Setting selected triggers slot 0, bit 0x1 and a checkbox rebind; setChecked
                    // leaves a box that already matches alone, which ends the round trip.
                    friendViewModelSelected.set(((boolean)(checkBoxIsChecked)));
                }
            }
        }
    };
    @NonNull
    public final TextView nameText;
    public ListviewSharingBindingSw600dpImpl( @NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Four slots with no includes: the root at 0, secondaryImage at 1, nameText at 2 and the
        // checkbox at 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }
    private ListviewSharingBindingSw600dpImpl( DataBindingComponent bindingComponent, View root, Object[] views) {
        // avatar and separator are passed as null; nameText is kept only in this class because the
        // shared base has no such field.
        super(bindingComponent, root
            , (CheckBox) views[3]
            , null
            , (ImageView) views[1]
            , null
            );
        this.checkBox.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.nameText = (TextView) views[2];
        this.nameText.setTag(null);
        this.secondaryImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        // Sets the flags to 0x10, which all three masks in executeBindings match, so the first
        // pass binds the box state, the listeners, the name and the image.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own bits count, as there is no included layout.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFriendViewModelSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSeparator(fieldId);
        }
        return false;
    }

    private boolean onChangeFriendViewModelSelected(ObservableBoolean FriendViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeparator(int fieldId) {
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
        // Id 101 sets the friend model and bit 0x4, which passes both 0x15 and 0x14, so the
        // checked state, the name and the image are all reread.
        if (101 == variableId) {
            this.mFriendViewModel = (FriendViewModel) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(101);
            requestRebind();
        }
        else if (153 == variableId) {
            setSharingViewModel((SharingBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSharingViewModel(@Nullable SharingBaseViewModel SharingViewModel) {
        this.mSharingViewModel = SharingViewModel;
        synchronized(this) {
                // Bit 0x8 is outside every mask in executeBindings, so this pass changes no view;
                // the model is read only at click time.
                mDirtyFlags |= 0x8L;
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
        // localize variables for thread safety
        ObservableBoolean friendViewModelSelected = null;
        UserInfoModel friendViewModelUser = null;
        boolean friendViewModelSelectedO = false;
        FriendViewModel friendViewModel = mFriendViewModel;
        String friendViewModelUserFullName = null;

        // A selected change sets only 0x1, which passes 0x15 but not 0x14, so the box is rechecked
        // without rereading the name or image; a null model or selected field binds the box
        // unchecked.
        if ((dirtyFlags & 0x15L) != 0) {

                if (friendViewModel != null) {
                    // read FriendViewModel.selected
                    friendViewModelSelected = friendViewModel.getSelected();
                }
            // Slot 0 follows whichever selected field is current; passing null drops the
            // observation of the old one.
            updateRegistration(0, friendViewModelSelected);

                if (friendViewModelSelected != null) {
                    // read FriendViewModel.selected.o
                    friendViewModelSelectedO = friendViewModelSelected.get();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                if (friendViewModel != null) {
                    // read FriendViewModel.user
                    friendViewModelUser = friendViewModel.getUser();
                }

                if (friendViewModelUser != null) {
                    // read FriendViewModel.user.fullName
                    friendViewModelUserFullName = friendViewModelUser.getFullName();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, friendViewModelSelectedO);
        }
        // The click listener and the inverse checked listener are wired only on a full refresh,
        // not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.checkBox.setOnClickListener(mCallback1);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null model or user gives null text in nameText and passes a null user to
            // setProfileImage.
            TextViewBindingAdapter.setText(this.nameText, friendViewModelUserFullName);
            ProfileImageBindingAdapterKt.setProfileImage(this.secondaryImage, friendViewModelUser);
        }
    }

    @Override
    public final void onCallbackClick(int callbackArg_0) {
        // localize variables for thread safety
        // sharingViewModel
        SharingBaseViewModel sharingViewModel = mSharingViewModel;
        // sharingViewModel != null
        boolean sharingViewModelJavaLangObjectNull = false;

        sharingViewModelJavaLangObjectNull = (sharingViewModel) != (null);
        if (sharingViewModelJavaLangObjectNull) {

            // The checkbox has already toggled and the inverse listener has written selected
            // before this click callback runs, so updateAllSelected sees the new value.
            sharingViewModel.updateAllSelected();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friendViewModel.selected
        flag 1 (0x2L): separator
        flag 2 (0x4L): friendViewModel
        flag 3 (0x8L): sharingViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
