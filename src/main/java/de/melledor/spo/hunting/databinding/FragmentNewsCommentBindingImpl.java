/*
 * Implements the news comments binding for the default layout. The constructor maps the root, the
 * status text, an included add-comments binding and the RecyclerView, and then invalidates
 * everything. A new model, a comment-count change or an included-binding change each sets its own
 * dirty bit. executeBindings uses two masks to decide whether to refresh the status text, hand the
 * model to the include, or both. The include is then executed after this binding.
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
 * DataBinder impl of [FragmentNewsCommentBinding].
 */
public class FragmentNewsCommentBindingImpl extends FragmentNewsCommentBinding {

    /**
     * Sized for four mapped slots, with one include under the root.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;

    /**
     * One view id maps to slot 3, which the constructor casts to the RecyclerView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = new IncludedLayouts(4);

        // widget_add_comments sits under view 0, and its binding is placed in slot 2.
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
            // Bit 8 is inside both masks, 0xe and 0xc, so the next pass updates the status text
            // and passes the model on.
            this.mDirtyFlags = 8L;
        }
        // The included binding is invalidated too, so it rebinds on the next pass.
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

        // Pending work in the included binding counts as pending for this one.
        if (addCommentsBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 153 is handled, through setViewModel. Other ids return false.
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
            // Bit 4 lies in both masks, so a new model refreshes the count text and the include's
            // model.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        boolean variableSet = false;
        // Slot 0 is the included binding and slot 1 the comment count registered in
        // executeBindings. For slot 0, only fieldId 0 sets bit 1.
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
     * Sets bit 2 and returns true only for fieldId 0. The return inside the synchronized block
     * releases the lock as it exits.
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
        // Copies and clears the flags under the lock, so changes during the pass schedule another
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int comments = 0;
        NewsCommentsViewModel viewModel = this.mViewModel;

        // Mask 0xe is bits 2, 4 and 8. For example, a count change gives dirty 2, and 2 & 0xe = 2
        // recomputes the count. Bit 1 alone is not in the mask.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt commentCount = null;
            if (viewModel != null) {
                commentCount = viewModel.getCommentCount();
            }
            // Moves the slot-1 observer to the current model's count, or drops it when there is
            // none. With a null model the count stays 0.
            updateRegistration(1, commentCount);

            if (commentCount != null) {
                comments = commentCount.get();
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // Only reached in passes that recomputed the count above, so a zero default is never
            // written by mistake.
            NewsCommentsBindingAdapterKt.setCommentCount(this.statusText, comments);
        }

        // Mask 0xc is bits 4 and 8 only. A count change (bit 2) gives 2 & 0xc = 0 and leaves the
        // include's model alone.
        if ((dirtyFlags & 0xcL) != 0) {
            this.addCommentsBinding.setViewModel(viewModel);
        }

        // Executes the include's pending work after it may have received the model.
        executeBindingsOn(addCommentsBinding);
    }

    // endregion
    // ####################################################################################
    // region lifecycle
    // ####################################################################################

    // Pending changes: 1 = included layout, 2 = comment count, 4 = view model, 8 = everything.
    public long mDirtyFlags = -1L;

    public FragmentNewsCommentBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Maps four slots using both the include and the id tables, and passes the array to the
        // private constructor so the tree is walked once.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentNewsCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        // Slots go to the superclass in the order list (3), status text (1), include (2).
        super(bindingComponent, view,
                (RecyclerView) views[3],
                (TextView) views[1],
                (WidgetAddCommentsBinding) views[2]);

        // The include field was just set by the superclass. When present it is linked to this
        // binding as its container.
        if (null != addCommentsBinding) {
            setContainedBinding(this.addCommentsBinding);
        }

        ((TextView) views[1]).setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        // Stores this binding on the root view under a fixed tag key.
        view.setTag(2131427809, this);

        // Dirties this binding and its include and requests the first pass.
        invalidateAll();
    }

    // endregion
}
