/*
 * Declares the local Tokio gallery binding: an included progress bar binding and a RecyclerView,
 * both final and fixed at construction. It also holds two bindable variables, a loading flag and a
 * view model; each is read back by a plain getter and set through an abstract setter that a
 * concrete subclass supplies.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryLocalViewModel;

public abstract class FragmentConnectedProductsTokioGalleryLocalBinding extends ViewDataBinding {

    @NonNull
    public final WidgetProgressBarBinding progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the ObservableBoolean object rather than a plain boolean; it starts null.
     */
    @Bindable
    public ObservableBoolean mLoading;

    @Bindable
    public CPTokioGalleryLocalViewModel mViewModel;

    public FragmentConnectedProductsTokioGalleryLocalBinding(
        Object bindingComponent,
        View root,
        WidgetProgressBarBinding progressBar,
        RecyclerView recyclerView
    ) {
        // Three slots are reserved for the subclass's observable registrations.
        super(bindingComponent, root, 3);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setLoading(@Nullable ObservableBoolean loading);

    public abstract void setViewModel(@Nullable CPTokioGalleryLocalViewModel viewModel);

    public ObservableBoolean getLoading() {
      return mLoading;
    }

    public CPTokioGalleryLocalViewModel getViewModel() {
      return mViewModel;
    }
}
