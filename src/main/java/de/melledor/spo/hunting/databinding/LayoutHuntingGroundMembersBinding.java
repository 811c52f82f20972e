/*
 * Declares the views and three bindable variables for a hunting-ground members section: a details
 * view model, a permission helper and an editable flag. The owner row is an included
 * ListviewHuntingGroundMemberBinding, and the other members go in a RecyclerView; a subclass
 * supplies the setters and binding logic.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsInfoViewModel;

public abstract class LayoutHuntingGroundMembersBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ListviewHuntingGroundMemberBinding ownerItem;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView membersList;

    @Bindable
    public HuntingGroundDetailsInfoViewModel mViewModel;

    @Bindable
    public HuntingGroundPermissionHelper mPermissionHelper;

    /**
     * A boxed Boolean, so it stays null until setEditable is called, or when null is passed.
     */
    @Bindable
    public Boolean mEditable;

    public LayoutHuntingGroundMembersBinding(Object bindingComponent, View root
        , TextView titleText
        , ConstraintLayout contentLayout
        , ListviewHuntingGroundMemberBinding ownerItem
        , ImageView iconView
        , TextView countText
        , RecyclerView membersList
    ) {
        // The 5 reserves five local observable field slots for the subclass to register into.
        super(bindingComponent, root, 5);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.ownerItem = ownerItem;
        this.iconView = iconView;
        this.countText = countText;
        this.membersList = membersList;
    }

        public abstract void setViewModel(@Nullable HuntingGroundDetailsInfoViewModel viewModel);
        public abstract void setPermissionHelper(@Nullable HuntingGroundPermissionHelper permissionHelper);
        public abstract void setEditable(@Nullable Boolean editable);

        /**
         * Each getter returns the last value its setter stored, null before any call.
         */
        public HuntingGroundDetailsInfoViewModel getViewModel() {
          return mViewModel;
        }

        public HuntingGroundPermissionHelper getPermissionHelper() {
          return mPermissionHelper;
        }

        public Boolean getEditable() {
          return mEditable;
        }
}
