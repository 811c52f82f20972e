/*
 * Declares the tablet background binding: a background image inside a NotResizableFrameLayout
 * container, and one bindable view model whose setter a subclass supplies.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel;
import de.melledor.spo.hunting.shared.views.NotResizableFrameLayout;

public abstract class FragmentBallisticTabletBackgroundBinding extends ViewDataBinding {

    @NonNull
    public final NotResizableFrameLayout container;
    @NonNull
    public final ImageView backgroundImage;
    @Bindable
    public BallisticDetailsTabletViewModel mViewModel;

    public FragmentBallisticTabletBackgroundBinding(Object _bindingComponent, View _root
        , ImageView ImageView
        , NotResizableFrameLayout NotResizableFrameLayout
    ) {
        // One observer slot is reserved, which the implementation uses for the view model's
        // setUpElement field.
        super(_bindingComponent, _root, 1);
        this.backgroundImage = ImageView;
        this.container = NotResizableFrameLayout;
    }
    public abstract void setViewModel(@Nullable BallisticDetailsTabletViewModel ViewModel);

    public BallisticDetailsTabletViewModel getViewModel() {
      return mViewModel;
    }
}
