/*
 * Abstract base for a hunting ground member row, holding the name, role and avatar views plus the
 * binding of an included dotted separator. The 2 passed to the superclass reserves two observable
 * slots for the concrete binding, which implements setViewModel; getViewModel returns whatever was
 * last stored in mViewModel.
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
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel;

public abstract class ListviewHuntingGroundMemberBinding extends ViewDataBinding {

    @NonNull
    public final TextView viewName;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final SeparatorDottedBinding separatorBinding;
    @Bindable
    public HuntingGroundMemberViewModel mViewModel;

    public ListviewHuntingGroundMemberBinding(Object _bindingComponent, View _root
        , TextView viewName
        , TextView roleText
        , ImageView avatarImage
        , SeparatorDottedBinding separatorBinding
    ) {
        super(_bindingComponent, _root, 2);
        this.viewName = viewName;
        this.roleText = roleText;
        this.avatarImage = avatarImage;
        this.separatorBinding = separatorBinding;
    }

    public abstract void setViewModel(@Nullable HuntingGroundMemberViewModel viewModel);

    public HuntingGroundMemberViewModel getViewModel() {
      return mViewModel;
    }
}
