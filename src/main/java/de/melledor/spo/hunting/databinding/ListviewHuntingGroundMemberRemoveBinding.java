/*
 * Declares the binding for a member row that can be removed: the name, permission and profile
 * image views, a remove icon and a separator are fixed at construction. Selection state, a row
 * click listener and the view model are bindable variables, whose setters subclasses must supply;
 * the getters return the stored fields.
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
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundMembersRemoveAdapter;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel;

public abstract class ListviewHuntingGroundMemberRemoveBinding extends ViewDataBinding {

    @NonNull public final TextView nameView;
    @NonNull public final TextView permissionView;
    @NonNull public final ImageView profileImageView;
    @NonNull public final ImageView removeIconView;
    /**
     * Declared non-null, unlike a row layout that may lack the include, so the constructor expects
     * a separator binding here.
     */
    @NonNull public final SeparatorDottedBinding separator;
    /**
     * A boxed Boolean, so besides true and false it can be null until a value is set or when null
     * is passed.
     */
    @Bindable public Boolean mSelected;
    @Bindable public HuntingGroundMembersRemoveAdapter.OnRowClick mRowClickListener;
    @Bindable public HuntingGroundMemberViewModel mViewModel;

    public ListviewHuntingGroundMemberRemoveBinding(final Object _bindingComponent, final View _root, final TextView nameView, final TextView permissionView, final ImageView profileImageView, final ImageView removeIconView, final SeparatorDottedBinding separator) {
        // The 2 reserves two local observable slots for objects this row watches.
        super(_bindingComponent, _root, 2);
        this.nameView = nameView;
        this.permissionView = permissionView;
        this.profileImageView = profileImageView;
        this.removeIconView = removeIconView;
        this.separator = separator;
    }

    /**
     * Each setter is expected to store its value and trigger a rebind; the getters below just
     * return the stored fields.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setRowClickListener(@Nullable HuntingGroundMembersRemoveAdapter.OnRowClick rowClickListener);

    public abstract void setViewModel(@Nullable HuntingGroundMemberViewModel viewModel);

    public Boolean getSelected() {
      return mSelected;
    }

    public HuntingGroundMembersRemoveAdapter.OnRowClick getRowClickListener() {
      return mRowClickListener;
    }

    public HuntingGroundMemberViewModel getViewModel() {
      return mViewModel;
    }

}
