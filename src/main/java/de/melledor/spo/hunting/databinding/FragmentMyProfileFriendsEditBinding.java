/*
 * Holds the view fields and the view model slot shared by the friends edit layout bindings.
 * Subclasses implement setViewModel and the binding pass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.FriendsEditViewModel;

public abstract class FragmentMyProfileFriendsEditBinding extends ViewDataBinding {

    /**
     * Subclasses assign it in setViewModel, and getViewModel returns it.
     */
    @Bindable
    public FriendsEditViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView countText;

    public FragmentMyProfileFriendsEditBinding(Object _bindingComponent, View _root,
        RecyclerView recyclerView, TextView countText) {
        // The 1 reserves one observable slot, which subclasses use for the view model's friend
        // item list.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.countText = countText;
    }

    public abstract void setViewModel(@Nullable FriendsEditViewModel viewModel);

    public FriendsEditViewModel getViewModel() {
      return mViewModel;
    }
}
