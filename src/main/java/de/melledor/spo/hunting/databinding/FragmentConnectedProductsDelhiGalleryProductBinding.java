/*
 * Declares the bindable state of the product gallery layout: a view model and the included
 * selectable-list binding, with the view-model setter left to the concrete binding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryProductViewModel;

public abstract class FragmentConnectedProductsDelhiGalleryProductBinding extends ViewDataBinding {
    // variables

    @Bindable
    public CPDelhiGalleryProductViewModel mViewModel;

    @NonNull
    public final LayoutGalleryListWithSelectAllBinding listWithSelectAllBinding;


    public FragmentConnectedProductsDelhiGalleryProductBinding(Object component, View view, LayoutGalleryListWithSelectAllBinding listBinding) {
        // Reserves 5 observer slots for the concrete binding's registrations.
        super(component, view, 5);
        this.listWithSelectAllBinding = listBinding;
    }

    public abstract void setViewModel(@Nullable CPDelhiGalleryProductViewModel viewModel);

    public CPDelhiGalleryProductViewModel getViewModel() {
      return mViewModel;
    }
}
