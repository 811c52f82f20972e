/*
 * Declares the fields and abstract setters for a local-gallery screen binding: an observable
 * connected-state flag, the view model, an included progress-bar binding and a recycler view.
 * Subclasses write the two @Bindable fields through the setters. The getters return whatever was
 * last assigned, possibly null.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryLocalViewModel;

public abstract class FragmentConnectedProductsDti4GalleryLocalBinding extends ViewDataBinding {

    @Bindable
    public ObservableBoolean mConnectedState;
    @Bindable
    public CPDti4GalleryLocalViewModel mViewModel;
    @NonNull
    public final WidgetProgressBarBinding progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentConnectedProductsDti4GalleryLocalBinding(Object obj, View view, WidgetProgressBarBinding progressBarBinging, RecyclerView recyclerView) {
        // Reserves three observable registration slots, which are the slots 0 to 2 used by the
        // implementation.
        super(obj, view, 3);
        progressBar = progressBarBinging;
        this.recyclerView = recyclerView;
    }

    public abstract void setConnectedState(@Nullable ObservableBoolean connectedState);

    public abstract void setViewModel(@Nullable CPDti4GalleryLocalViewModel viewModel);

    public ObservableBoolean getConnectedState() {
      return mConnectedState;
    }

    public CPDti4GalleryLocalViewModel getViewModel() {
      return mViewModel;
    }
}
