/*
 * Abstract binding holding a root ConstraintLayout and one bindable ballistic profile view model.
 * It passes 2 to ViewDataBinding, reserving two observed-field slots; the subclass uses them for
 * the view model and its bullet list. getViewModel returns whatever was last set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel;

public abstract class GroupsBallisticPartBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    public BallisticEditProfileViewModel mViewModel;

    public GroupsBallisticPartBinding(View _root, ConstraintLayout rootLayout, Object _bindingComponent) {
        super(_bindingComponent, _root, 2);
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable BallisticEditProfileViewModel viewModel);

    public BallisticEditProfileViewModel getViewModel() {
      return mViewModel;
    }
}
