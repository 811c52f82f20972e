/*
 * Binding base for the gallery product screen: it keeps the included select-all list binding and
 * the bound view model, and leaves setViewModel abstract so a subclass decides how a new model
 * triggers a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryProductViewModel;

public abstract class FragmentConnectedProductsSentosaGalleryProductBinding
        extends ViewDataBinding {
    @NonNull public final LayoutGalleryListWithSelectAllBinding selectAllLayout;
    @Bindable public CPSentosaGalleryProductViewModel mViewModel;

    public abstract void setViewModel(
            @Nullable CPSentosaGalleryProductViewModel viewModel);

    public CPSentosaGalleryProductViewModel getViewModel() {
      return mViewModel;
    }

    public FragmentConnectedProductsSentosaGalleryProductBinding(
            Object obj, View view, LayoutGalleryListWithSelectAllBinding selectAll) {
        // Reserves five observable slots; the Impl registers its observables under local ids 0 to
        // 4.
        super(obj, view, 5);
        this.selectAllLayout = selectAll;
    }
}
