/*
 * Binds a friend row showing a user's name, email and avatar, with an included separator layout
 * below it. The hidden flag switches the separator between visible and invisible. The user and the
 * hidden flag each set their own dirty bit. executeBindings writes only what those bits touch and
 * then runs the separator's own pending bindings. Invalidating or asking about pending work is
 * also passed on to the separator binding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.profile.adapters.ProfileImageBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.UserInfoModel;

public class ListviewMyProfileFriendBindingImpl extends ListviewMyProfileFriendBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    static {
        // Sized for the five mapped bindings. It declares that the root (index 0) includes one
        // layout, whose binding lands at index 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"separator_dotted"}, new int[]{4}, new int[]{2131624579});
    }

    @Nullable
    public final SeparatorDottedBinding mboundView0;
    // Dirty bits: 0x1 user, 0x2 hidden, 0x4 full rebind.
    public long mDirtyFlags = -1L;

    public ListviewMyProfileFriendBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private ListviewMyProfileFriendBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Note the index order: the avatar is at 1, the email at 3 and the name at 2, matching the
        // base constructor's avatar, email and name parameters.
        super(root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView0 = (SeparatorDottedBinding) bindings[4];
        // Registers the separator as a child binding of this row.
        setContainedBinding(this.mboundView0);

        this.avatarView.setTag(null);
        this.emailView.setTag(null);
        this.nameView.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        // Also invalidates the separator, so a full rebind reaches the included layout.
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
        // Reports pending work if either this row or the separator still has some.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 101 stores the user directly and id 77 goes to setHidden; other ids return false.
        if (101 == variableId) {
            this.mUser = (UserInfoModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(101);
            super.requestRebind();
        } else if (77 == variableId) {
            setHidden((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHidden(@Nullable final Boolean Hidden) {
        this.mHidden = Hidden;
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

        UserInfoModel user = this.mUser;
        Boolean hidden = this.mHidden;
        boolean hiddenC = false;
        Boolean hiddenO = null;
        int hiddenVisibility = 0;
        // Mask 0x6 (hidden or full) drives the separator. Mask 0x5 (user or full) drives the texts
        // and avatar. Example: setHidden(true) alone gives 0x2, so only the separator is changed.
        long dirtyFlagsJustUpdated = dirtyFlags & 0x6L;
        String fullName = null;
        String email = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (user != null) {
                fullName = user.getFullName();
                email = user.getEmail();
            }
        }
        if (dirtyFlagsJustUpdated != 0L) {
            if (hidden != null) {
                hiddenO = hidden;
            }

            // A null flag unboxes to false, so the separator stays visible.
            hiddenC = safeUnbox(hiddenO);
            if ((dirtyFlagsJustUpdated != 0L)) {
                if ((hiddenC)) {
                    dirtyFlags = dirtyFlags | 0x10L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L;
                }
            }

            // Hidden keeps the separator's space (INVISIBLE).
            hiddenVisibility = hiddenC ? 4 : 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.emailView, email);
            TextViewBindingAdapter.setText(this.nameView, fullName);
            // The avatar adapter receives the user even when it is null.
            ProfileImageBindingAdapterKt.setProfileImage(this.avatarView, user);
        }
        if (dirtyFlagsJustUpdated != 0L) {
            this.mboundView0.getRoot().setVisibility(hiddenVisibility);
        }

        // Runs after the parent's writes, so the separator's bindings run on every parent pass.
        executeBindingsOn(this.mboundView0);

    }
}
