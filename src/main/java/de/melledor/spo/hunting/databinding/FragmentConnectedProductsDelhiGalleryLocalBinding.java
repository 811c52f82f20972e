/*
 * Declares the bindable state of the local gallery layout: a view model, a loading flag, and the
 * included bindings for the progress bar and the selectable list, with the setters left to the
 * concrete binding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryLocalViewModel;

public abstract class FragmentConnectedProductsDelhiGalleryLocalBinding extends ViewDataBinding {
    // variables

    @Bindable
    public CPDelhiGalleryLocalViewModel mViewModel;

    @Bindable
    public ObservableBoolean mLoading;

    @NonNull
    public final WidgetProgressBarBinding progressBarBinding;
    @NonNull
    public final LayoutGalleryListWithSelectAllBinding listWithSelectAllBinding;


    public FragmentConnectedProductsDelhiGalleryLocalBinding(Object component, View view, LayoutGalleryListWithSelectAllBinding listBinding, WidgetProgressBarBinding progressBinding) {
        // The last argument reserves 6 observer slots, matching the localFieldId values 0 to 5
        // that the concrete binding registers.
        super(component, view, 6);
        this.listWithSelectAllBinding = listBinding;
        this.progressBarBinding = progressBinding;
    }

    /**
     * Takes the observable itself rather than its value, so the binding can observe it for later
     * changes.
     */
    public abstract void setLoading(@Nullable ObservableBoolean loading);

    public abstract void setViewModel(@Nullable CPDelhiGalleryLocalViewModel viewModel);

    public CPDelhiGalleryLocalViewModel getViewModel() {
      return mViewModel;
    }

    public ObservableBoolean getLoading() {
      return mLoading;
    }
}
