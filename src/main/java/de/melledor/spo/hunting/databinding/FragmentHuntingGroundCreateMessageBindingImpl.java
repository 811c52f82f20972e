/*
 * Binds a message-compose layout to a HuntingGroundCreateMessageViewModel. The view model's
 * messageText field and the message input are linked both ways: executeBindings pushes the field
 * into the EditText, and an inverse listener copies typed text back into the field. The userInfo
 * field feeds the name text and the profile image. Changes to either observable set bits in
 * mDirtyFlags through onFieldChange, and executeBindings reads and clears them, updating only the
 * affected views.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundCreateMessageViewModel;
import de.melledor.spo.hunting.profile.adapters.ProfileImageBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.UserInfoModel;

public class FragmentHuntingGroundCreateMessageBindingImpl extends FragmentHuntingGroundCreateMessageBinding {
    /**
     * Inverse listener attached as the EditText's text watcher on a full rebind. It writes the
     * current input text into messageText and drops it when there is no view model or no field.
     */
    public final InverseBindingListener messageInputandroidTextAttrChanged;
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 and 5 are found by view id. They supply the container and the send button, which
        // have no bound expressions here.
        sViewsWithIds.put(2131428466, 4);
        sViewsWithIds.put(2131429059, 5);
    }

    public FragmentHuntingGroundCreateMessageBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private FragmentHuntingGroundCreateMessageBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slot order for the base constructor: 2 name text, 4 container, 3 message input, 1
        // profile image, 5 send button. Slot 0 is the ScrollView root.
        super(component, view, (TextView) bindings[2], (ConstraintLayout) bindings[4], (EditText) bindings[3], (ImageView) bindings[1], (Button) bindings[5]);
        this.messageInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String message = TextViewBindingAdapter.getTextString(FragmentHuntingGroundCreateMessageBindingImpl.this.messageInput);
                HuntingGroundCreateMessageViewModel viewModel = FragmentHuntingGroundCreateMessageBindingImpl.this.mViewModel;
                boolean bindable2 = viewModel != null;
                if (bindable2) {
                    ObservableField<String> field = viewModel.getMessageText();
                    boolean bindable = field != null;
                    if (bindable) {
                        field.set(message);
                    }
                }
            }
        };
        // invalidateAll below replaces this -1 with 0x8.
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.messageInput.setTag(null);
        this.profileImage.setTag(null);
        view.setTag(2131427809, this);
        invalidateAll();
    }

    // Dirty flag bits: 0x1 message text, 0x2 user info, 0x4 view model, 0x8 initial bind.
    @Override
    public final void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock, so bits set during the pass
        // lead to another pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HuntingGroundCreateMessageViewModel viewModel = this.mViewModel;
        String fullName = null;
        String message;
        UserInfoModel userInfo;
        // Mask 0xd (0x8, 0x4, 0x1) covers the message and 0xe (0x8, 0x4, 0x2) covers the user, so
        // a new view model or a full rebind refreshes both.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField messageText;
                if (viewModel != null) {
                    messageText = viewModel.getMessageText();
                } else {
                    messageText = null;
                }
                // Re-registers local field 0 on the current messageText, so a replaced view model
                // no longer drives the input.
                updateRegistration(0, messageText);
                if (messageText != null) {
                    message = (String) messageText.get();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableField userInfoField;
                if (viewModel != null) {
                    userInfoField = viewModel.getUserInfo();
                } else {
                    userInfoField = null;
                }
                // Local field 1. The user is read from the field each time the mask matches, not
                // cached between passes.
                updateRegistration(1, userInfoField);
                if (userInfoField != null) {
                    userInfo = (UserInfoModel) userInfoField.get();
                } else {
                    userInfo = null;
                }
                // A null user leaves fullName null, so the name text is set to null and the
                // profile image adapter receives null.
                if (userInfo != null) {
                    fullName = userInfo.getFullName();
                }
            } else {
                userInfo = null;
            }
        } else {
            userInfo = null;
            message = null;
        }
        if ((0xeL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, fullName);
            ProfileImageBindingAdapterKt.setProfileImage(this.profileImage, userInfo);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Each edit writes back into messageText and sets bit 0x1, so this line runs again
            // with the text just typed. TextViewBindingAdapter.setText leaves the EditText
            // unchanged when the text is the same, which keeps the cursor where it is.
            TextViewBindingAdapter.setText(this.messageInput, message);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The watcher is attached only when bit 0x8 is set, that is on a full rebind, not on
            // every pass.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, this.messageInputandroidTextAttrChanged);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Bit 0x8 is in both masks, so a full rebind refreshes every view and attaches the watcher
     * again.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Local field 0 (messageText) sets 0x1, and local field 1 (userInfo) sets 0x2 through
     * onUserChanged. Only field id 0 counts, and other local ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onUserChanged(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Accepts only variable id 153; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (153 == variableId) {
            setViewModel((HuntingGroundCreateMessageViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is in both masks, so a new view model refreshes the message, name and image and
     * moves both registrations to its fields.
     */
    @Override
    public final void setViewModel(@Nullable HuntingGroundCreateMessageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Handles userInfo (local field 1). Bit 0x2 refreshes the name text and the profile image.
     */
    public final boolean onUserChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
