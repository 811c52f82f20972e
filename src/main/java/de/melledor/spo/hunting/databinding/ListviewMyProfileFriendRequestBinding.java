/*
 * Declares the typed view handles and bindable state for one incoming friend-request row. A
 * subclass fills the name, email and avatar and drives the accept and decline buttons from a
 * nullable hidden flag and the item view model.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.ItemFriendRequestViewModel;

public abstract class ListviewMyProfileFriendRequestBinding extends ViewDataBinding {
    public ListviewMyProfileFriendRequestBinding(Object _bindingComponent, View _root, Button acceptButton, Button declineButton, TextView emailText, TextView nameText, ImageView avatarImage) {
        // The 2 reserves local observed-field slots 0 and 1, which the subclass uses for the
        // decline and accept busy flags.
        super(_bindingComponent, _root, 2);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.emailText = emailText;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
    }
    public abstract void setHidden(@Nullable Boolean hidden);

    public Boolean getHidden() {
      return mHidden;
    }

    @NonNull
    public final Button acceptButton;
    @NonNull
    public final Button declineButton;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView avatarImage;
    @Bindable
    public Boolean mHidden;
    @Bindable
    public ItemFriendRequestViewModel viewModel;

}
