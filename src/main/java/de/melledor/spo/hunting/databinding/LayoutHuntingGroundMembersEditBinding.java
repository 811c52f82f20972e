/*
 * Declares the binding contract for the editable members layout. The views and the included
 * remove-row binding are fixed at construction. The view model, editable flag and handler are
 * bindable variables held in the fields below, written through abstract setters that
 * LayoutHuntingGroundMembersEditBindingImpl implements. The getters only return the stored values.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundDetailsHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoEditViewModel;

public abstract class LayoutHuntingGroundMembersEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView removeButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RecyclerView membersList;
    @NonNull
    public final ListviewHuntingGroundMemberRemoveBinding memberListRemove;
    /**
     * Written by the setters, which also mark the matching dirty bit and request a rebind.
     * Assigning the field directly would skip the rebind.
     */
    @Bindable
    public HuntingGroundInfoEditViewModel mViewModel;
    @Bindable
    public Boolean mEditable;
    @Bindable
    public IHuntingGroundDetailsHandler mHandler;
    public LayoutHuntingGroundMembersEditBinding(Object _bindingComponent, View _root
        , TextView removeButton, ConstraintLayout container, TextView countText, RecyclerView membersList
        , ListviewHuntingGroundMemberRemoveBinding memberListRemove
        ) {
        // The third argument reserves four local observable slots, matching cases 0 to 3 that the
        // implementation's onFieldChange handles.
        super(_bindingComponent, _root, 4);
        this.removeButton = removeButton;
        this.container = container;
        this.countText = countText;
        this.membersList = membersList;
        this.memberListRemove = memberListRemove;
    }
    public abstract void setViewModel(@Nullable HuntingGroundInfoEditViewModel viewModel);
    public abstract void setEditable(@Nullable Boolean editable);
    public abstract void setHandler(@Nullable IHuntingGroundDetailsHandler handler);

    public HuntingGroundInfoEditViewModel getViewModel() {
      return mViewModel;
    }

    public Boolean getEditable() {
      return mEditable;
    }

    public IHuntingGroundDetailsHandler getHandler() {
      return mHandler;
    }
}
