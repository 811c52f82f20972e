/*
 * Implements the news comments binding for the sw600dp layout. Four mapped slots supply the root,
 * the status text, an included add-comments binding and the RecyclerView. Dirty bits record a
 * changed include (1), comment count (2), model (4) or a full invalidation (8). executeBindings
 * refreshes the status text whenever any of bits 2, 4 or 8 is set, but passes the model into the
 * include only for bits 4 or 8. The include's own pending work is then run, and it takes part in
 * invalidation and pending checks.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.news.adapters.NewsCommentsBindingAdapterKt;
import de.melledor.spo.hunting.news.viewmodels.NewsCommentsViewModel;

/**
 * DataBinder impl of [FragmentNewsCommentBinding] for sw600dp devices.
 */
public class FragmentNewsCommentBindingSw600dpImpl extends FragmentNewsCommentBinding {

    /**
     * Table for one include within the four mapped slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Assigns slot 3 to the single listed view id, which becomes the RecyclerView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The include widget_add_comments is placed under view 0, and its binding fills slot 2.
        includedLayouts.setIncludes(0,
                new String[]{
                        "widget_add_comments"
                },
                new int[]{
                        2
                },
                new int[]{
                        2131624632
                }
        );

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428195, 3);
    }

    // ====================================================================================
    // region
    // ====================================================================================

    // see: @layout/widget_add_comments
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 satisfies both masks in executeBindings, so everything is pushed on the next
            // pass.
            this.mDirtyFlags = 8L;
        }
        // Also marks the include dirty so that it rebinds.
        addCommentsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // The include's pending state also counts as pending for this binding.
        if (addCommentsBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 153 routes to setViewModel, and any other id returns false.
            case 153:
                setViewModel((NewsCommentsViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable NewsCommentsViewModel Variable) {
        this.mViewModel = Variable;
        synchronized (this) {
            // Bit 4 is in both masks, so a model change refreshes the text and the include's
            // model.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        boolean variableSet = false;
        // Slot 0 is the included binding (fieldId 0 sets bit 1). Slot 1 is the comment count and
        // is delegated to onCommentCountChange. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                final WidgetAddCommentsBinding addCommentsBinding = (WidgetAddCommentsBinding) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                    variableSet = true;
                }
                break;

            case 1 :
                final ObservableInt commentCount = (ObservableInt) observable;
                variableSet = onCommentCountChange(fieldId);
                break;

            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only fieldId 0 counts. It sets bit 2 and returns true, with the lock released on return.
     */
    public final boolean onCommentCountChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    // see: @layout/widget_add_comments
    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock. A bit set mid-pass stays set for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int comments = 0;
        NewsCommentsViewModel viewModel = this.mViewModel;

        // Mask 0xe covers bits 2, 4 and 8. For example, a pass with only bit 1 set skips the count
        // and only runs the include.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt commentCount = null;
            if (viewModel != null) {
                commentCount = viewModel.getCommentCount();
            }
            // Re-points slot 1 at the current model's count, or unregisters it when the model is
            // null, in which case the count stays 0.
            updateRegistration(1, commentCount);

            if (commentCount != null) {
                comments = commentCount.get();
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // Runs only when the count was recomputed above.
            NewsCommentsBindingAdapterKt.setCommentCount(this.statusText, comments);
        }

        // Mask 0xc is bits 4 and 8. A pure count change gives 2 & 0xc = 0 and skips this call.
        if ((dirtyFlags & 0xcL) != 0) {
            this.addCommentsBinding.setViewModel(viewModel);
        }

        // Runs the include after this pass has possibly handed it the model.
        executeBindingsOn(addCommentsBinding);
    }

    // endregion
    // ####################################################################################
    // region lifecycle
    // ####################################################################################

    // Pending changes: 1 = included layout, 2 = comment count, 4 = view model, 8 = everything.
    public long mDirtyFlags = -1L;

    public FragmentNewsCommentBindingSw600dpImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Walks the view tree once with both tables and forwards the four-slot array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentNewsCommentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        // The superclass gets the list from slot 3, the status text from slot 1 and the include
        // from slot 2.
        super(bindingComponent, view,
                (RecyclerView) views[3],
                (TextView) views[1],
                (WidgetAddCommentsBinding) views[2]);

        // Attaches the include set by the superclass as a contained binding when present.
        if (null != addCommentsBinding) {
            setContainedBinding(this.addCommentsBinding);
        }

        ((TextView) views[1]).setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        // Tags the root view with this binding under a fixed key.
        view.setTag(2131427809, this);

        // Dirties this binding and its include and requests the first pass.
        invalidateAll();
    }

    // endregion
}
