/*
 * Declares the abstract binding for the news comments screen. It holds the injected
 * NewsCommentsViewModel, the comment list, a status text view and the included add-comments
 * binding. setViewModel is left to subclasses, which store the model and request a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.news.viewmodels.NewsCommentsViewModel;

/**
 * DataBinder for [FragmentNewsCommentBinding].
 */
public abstract class FragmentNewsCommentBinding extends ViewDataBinding {

    /**
     * Each of the three view fields is required and is set once by the constructor from the
     * subclass's mapped views.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView statusText;

    /**
     * The included add-comments binding, which subclasses hand the current model to when binding.
     */
    @NonNull
    public final WidgetAddCommentsBinding addCommentsBinding;

    // ====================================================================================
    // region site content
    // ====================================================================================

    // injected view model
    @Bindable
    public NewsCommentsViewModel mViewModel;

    /**
     * Implementations store the model, mark it dirty and schedule a rebind, and null is accepted.
     */
    public abstract void setViewModel(@Nullable NewsCommentsViewModel viewModel);

    public NewsCommentsViewModel getViewModel() {
      return mViewModel;
    }

    // endregion
    // ####################################################################################
    // region lifecycle
    // ####################################################################################

    public FragmentNewsCommentBinding(@Nullable Object bindingComponent,
                                      @NonNull View root,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull TextView statusText,
                                      @NonNull WidgetAddCommentsBinding addCommentsBinding) {
        // Reserves two observable slots. Subclasses use slot 0 for the included binding and slot 1
        // for the comment count.
        super(bindingComponent, root, 2);
        this.recyclerView      = recyclerView;
        this.statusText        = statusText;
        this.addCommentsBinding = addCommentsBinding;
    }

    // endregion
}
