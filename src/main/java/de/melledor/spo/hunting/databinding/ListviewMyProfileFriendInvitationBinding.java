/*
 * Declares the typed view handles and bindable state for one friend-invitation row, so that a
 * subclass can fill the email text and drive the accept and decline buttons from a nullable hidden
 * flag and an item view model.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.ItemFriendInvitationViewModel;

public abstract class ListviewMyProfileFriendInvitationBinding extends ViewDataBinding {
    public ListviewMyProfileFriendInvitationBinding(Object _bindingComponent, View _root, Button acceptButton, Button declineButton, TextView emailText) {
        // The 2 reserves two local observed-field slots, which the subclass uses for the view
        // model's decline and accept busy flags.
        super(_bindingComponent, _root, 2);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.emailText = emailText;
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
    @Bindable
    public Boolean mHidden;
    @Bindable
    public ItemFriendInvitationViewModel viewModel;

}
