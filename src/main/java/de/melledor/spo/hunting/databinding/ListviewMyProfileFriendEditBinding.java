/*
 * Declares the binding for an editable friend row, which holds a checkbox, email and name texts,
 * an avatar, a nullable checked flag and the item view model. The concrete subclass supplies the
 * binding logic and the two-way link between the checkbox and the model's selection.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.ItemFriendEditViewModel;

public abstract class ListviewMyProfileFriendEditBinding extends ViewDataBinding {

    /**
     * Two-way bound to the model's observable selection.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView emailView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ImageView avatarView;

    /**
     * Nullable flag; in the subclass, true makes the separator invisible.
     */
    @Bindable
    public Boolean mChecked;

    /**
     * Item holding the friend's user and the observable selection.
     */
    @Bindable
    public ItemFriendEditViewModel mModel;

    public ListviewMyProfileFriendEditBinding(final Object bindingComponent, final View root, final CheckBox checkBox, final TextView emailView, final TextView nameView, final ImageView avatarView) {
        // Reserves one observer slot, which the subclass uses for the model's selection field.
        super(bindingComponent, root, 1);
        this.checkBox = checkBox;
        this.emailView = emailView;
        this.nameView = nameView;
        this.avatarView = avatarView;
    }

    public abstract void setChecked(@Nullable final Boolean Checked);

    public Boolean getChecked() {
      return mChecked;
    }

}
