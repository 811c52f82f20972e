/*
 * Exposes a progress bar binding and a recycler view for the local gallery of the device. It has
 * two bindable variables, an observable loading flag and a view model. Subclasses implement the
 * setters and decide how each one marks the screen dirty.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryLocalViewModel;

public abstract class FragmentConnectedProductsSingapurGalleryLocalBinding extends ViewDataBinding {
  @NonNull
  public final WidgetProgressBarBinding progressBarBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An observable rather than a plain boolean, so the subclass can listen for changes.
   */
  @Bindable
  public ObservableBoolean mLoading;

  @Bindable
  public CPSingapurGalleryLocalViewModel mViewModel;

  public FragmentConnectedProductsSingapurGalleryLocalBinding(Object _bindingComponent,
      View _root, WidgetProgressBarBinding progressBarBinding,
      RecyclerView recyclerView) {
    // Three listener slots; the subclass uses 1 for loading and 2 for the sections list.
    super(_bindingComponent, _root, 3);
    this.progressBarBinding = progressBarBinding;
    this.recyclerView = recyclerView;
  }

  public abstract void setLoading(@Nullable ObservableBoolean loading);

  public abstract void setViewModel(@Nullable CPSingapurGalleryLocalViewModel viewModel);

  public ObservableBoolean getLoading() {
    return mLoading;
  }

  public CPSingapurGalleryLocalViewModel getViewModel() {
    return mViewModel;
  }
}
