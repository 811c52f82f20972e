/*
 * Declares the row binding for one of the user's products. It holds the CoordinatorLayout root, a
 * selection check box and a shared icon as non-null fields, plus a bindable ItemProductViewModel.
 * The concrete subclass finds the remaining views itself.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.viewModels.ItemProductViewModel;

public abstract class ListviewMyProductBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView sharedIcon;

    @Bindable
    public ItemProductViewModel viewModel;

    public ListviewMyProductBinding(Object _bindingComponent, View _root, CoordinatorLayout rootLayout, CheckBox checkBox, ImageView sharedIcon) {
        // Three watched observables, used as slots 0 to 2 in the subclass.
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.sharedIcon = sharedIcon;
    }

}
