/*
 * Exposes the recycler view of the gallery stored on the device, with a single bindable view
 * model. The subclass implements setViewModel, and getViewModel returns the stored field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryProductViewModel;

public abstract class FragmentConnectedProductsSingapurGalleryProductBinding extends ViewDataBinding {
  /**
   * The only view kept, so everything the subclass binds goes to this list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public CPSingapurGalleryProductViewModel mViewModel;

  public FragmentConnectedProductsSingapurGalleryProductBinding(Object _bindingComponent,
      View _root, RecyclerView recyclerView) {
    // Three listener slots are reserved for the subclass to register observables.
    super(_bindingComponent, _root, 3);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable CPSingapurGalleryProductViewModel viewModel);

  public CPSingapurGalleryProductViewModel getViewModel() {
    return mViewModel;
  }
}
