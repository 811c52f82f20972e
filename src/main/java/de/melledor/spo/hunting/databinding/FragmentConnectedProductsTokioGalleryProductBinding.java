/*
 * Abstract binding for a product gallery layout that holds its RecyclerView and a bindable view
 * model, which the generated subclass observes and applies to the views.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentConnectedProductsTokioGalleryProductBinding extends  androidx.databinding.ViewDataBinding {
    @NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Changed only through setViewModel; getViewModel returns the stored value.
     */
    @Bindable
    public de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryProductViewModel mViewModel;

	public FragmentConnectedProductsTokioGalleryProductBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView recyclerView) {
		// Reserves three local observable slots in the base class for the subclass's
		// registrations.
		super(_bindingComponent, _root, 3);
		this.recyclerView = recyclerView;
	}


	/**
	 * The implementation stores the model, marks it dirty and requests a rebind.
	 */
	public abstract void setViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryProductViewModel viewModel);

	public de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryProductViewModel getViewModel() {
	  return mViewModel;
	}
}
