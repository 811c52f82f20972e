/*
 * Declares the binding for a friend row, which holds the avatar, email and name views, a nullable
 * hidden flag and the user to show. The concrete subclass supplies the binding logic and sets the
 * user through setVariable.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.models.UserInfoModel;

public abstract class ListviewMyProfileFriendBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView emailView;

    @NonNull
    public final TextView nameView;

    /**
     * Nullable flag; the subclass treats null the same as false.
     */
    @Bindable
    public Boolean mHidden;

    @Bindable
    public UserInfoModel mUser;

    public ListviewMyProfileFriendBinding(final View root, final ImageView avatarView, final TextView emailView, final TextView nameView, final Object bindingComponent) {
        // No observer slots are reserved, so the row reacts only to variables being set again.
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.emailView = emailView;
        this.nameView = nameView;
    }

    public abstract void setHidden(@Nullable final Boolean Hidden);

    public Boolean getHidden() {
      return mHidden;
    }

}
