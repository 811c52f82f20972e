/*
 * Declares the view-model field, its abstract setter and a recycler view for a product-gallery
 * screen binding. The getter returns the last model assigned, possibly null.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryProductViewModel;

public abstract class FragmentConnectedProductsDti4GalleryProductBinding extends ViewDataBinding {

    @Bindable
    public CPDti4GalleryProductViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentConnectedProductsDti4GalleryProductBinding(Object obj, View view, RecyclerView recyclerView) {
        // Reserves three observable registration slots, matching slots 0 to 2 in the
        // implementation.
        super(obj, view, 3);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable CPDti4GalleryProductViewModel viewModel);

    public CPDti4GalleryProductViewModel getViewModel() {
      return mViewModel;
    }
}
