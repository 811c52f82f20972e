/*
 * Declares the abstract binding for the news list screen. It holds the injected
 * NewsTableViewModel, the bound RecyclerView and an optional ConstraintLayout root. Subclasses
 * implement setViewModel to store the model, mark it dirty and request a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.news.viewmodels.NewsTableViewModel;

/**
 * DataBinder for [FragmentNewsBinding].
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {

    // ====================================================================================
    // region site content
    // ====================================================================================

    // injected view model
    @Bindable
    public NewsTableViewModel mViewModel;

    /**
     * Implementations store the model and schedule a rebind, and null is accepted.
     */
    public abstract void setViewModel(@Nullable NewsTableViewModel viewModel);

    public NewsTableViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * Supplied by the subclass constructor from its mapped views.
     */
    @NonNull
    public final RecyclerView recyclerView;

    // root layout of widget
    @Nullable
    public final ConstraintLayout rootLayout;

    // endregion
    // ####################################################################################
    // region lifecycle
    // ####################################################################################

    public FragmentNewsBinding(@Nullable Object bindingComponent,
                               @NonNull View root,
                               @Nullable ConstraintLayout rootLayout,
                               @NonNull RecyclerView recyclerView) {
        // The 1 reserves one observable slot, which the subclasses use to watch the load progress
        // state.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    // endregion
}
