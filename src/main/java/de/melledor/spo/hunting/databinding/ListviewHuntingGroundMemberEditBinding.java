/*
 * Declares the editable member row binding: the three views and an optional separator are fixed
 * when the binding is built, while the view model and click listener are bindable variables that
 * concrete subclasses store and rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundMembersEditAdapter;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel;

public abstract class ListviewHuntingGroundMemberEditBinding extends ViewDataBinding {

    @NonNull public final TextView nameView;
    @NonNull public final TextView permissionView;
    @NonNull public final ImageView profileImageView;
    /**
     * May be null, because a subclass can pass null when its layout has no separator include.
     */
    @Nullable public final SeparatorDottedBinding separator;
    @Bindable public HuntingGroundMemberViewModel viewModel;
    /**
     * Subclasses read this field at click time, so it can change without touching any view.
     */
    @Bindable public HuntingGroundMembersEditAdapter.OnPermissionClick mClickListener;

    public ListviewHuntingGroundMemberEditBinding(final Object _bindingComponent, final View _root, final TextView nameView, final TextView permissionView, final ImageView profileImageView, final SeparatorDottedBinding separator) {
        // The 2 reserves two local observable slots, which subclasses use as id 0 for the
        // permission field and id 1 for the separator.
        super(_bindingComponent, _root, 2);
        this.nameView = nameView;
        this.permissionView = permissionView;
        this.profileImageView = profileImageView;
        this.separator = separator;
    }

    /**
     * Concrete setters store the listener, set its dirty bit and request a rebind.
     */
    public abstract void setClickListener(@Nullable HuntingGroundMembersEditAdapter.OnPermissionClick clickListener);

    public HuntingGroundMembersEditAdapter.OnPermissionClick getClickListener() {
      return mClickListener;
    }

}
