/*
 * Implements the news list binding for the default layout. The constructor maps four slots (root,
 * SwipeRefreshLayout, RecyclerView and an included progress-bar binding) and invalidates
 * everything. setViewModel and progress-state changes set dirty bits and request a rebind.
 * executeBindings then reads the model's load progress and load command, re-registers the progress
 * observable in slot 0, and turns the state into flags for the views. The included binding is
 * invalidated, checked for pending work and executed together with this one.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.news.models.NewsFeedModel;
import de.melledor.spo.hunting.news.viewmodels.NewsTableViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;

import java.util.List;

import kotlin.Unit;

/**
 * DataBinder impl of [FragmentNewsBinding].
 */
public class FragmentNewsBindingImpl extends FragmentNewsBinding {

    // ID bindings
    // see: @layout/widget_progress_bar
    @Nullable
    public final WidgetProgressBarBinding progressBarBinding;

    /**
     * Mapped from slot 1 and given both a visibility flag and the refresh state in
     * executeBindings.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Sized for the four mapped slots. The static block registers the single include under the
     * root view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);

    static {
        // The view at index 0 contains widget_progress_bar, and its binding is placed in slot 3 of
        // the mapped array.
        includedLayouts.setIncludes(0,
                new String[]{
                        "widget_progress_bar"
                },
                new int[]{
                        3
                },
                new int[]{
                        2131624661
                }
        );
    }

    // ====================================================================================
    // region
    // ====================================================================================

    // see: @layout/widget_progress_bar
    @Override
    public final void invalidateAll() {
        // Bit 4 falls inside the mask 7 that executeBindings checks, so the next pass recomputes
        // every view.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The included binding is invalidated too, so it also rebinds on the next pass.
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending work for this one.
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 101 is handled, and it routes to setViewModel. Any other id returns false,
            // which tells the caller the variable was not taken.
            case 101:
                setViewModel((NewsTableViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable NewsTableViewModel Variable) {
        this.mViewModel = Variable;
        synchronized (this) {
            // Bit 2 marks the model as changed. The lock matches the one executeBindings uses to
            // read and clear the flags.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        boolean variableSet = false;
        // Slot 0 is the progress-state field registered in executeBindings. A fieldId of 0 sets
        // bit 1 and returns true. Any other slot or field id returns false, so no rebind follows.
        if (localFieldId == 0) {
            final ObservableField<ProgressState> progressState = (ObservableField<ProgressState>) observable;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                variableSet = true;
            }
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    // see: @layout/widget_progress_bar
    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean booleanValue0 = false;
        boolean booleanValue1 = false;
        boolean booleanValue2 = false;

        final NewsTableViewModel viewModel = this.mViewModel;
        RxCommand<Unit, List<NewsFeedModel>> loadCommand = null;

        // Mask 7 covers bits 1, 2 and 4, so any recorded change recomputes all three flags.
        if ((dirtyFlags & 7L) != 0) {

            // extract observable & command

            RxCommandProgress loadProgress = null;
            // With a null model, the command, the progress and the state all stay null.
            if (viewModel != null) {
                loadProgress = viewModel.getLoadProgress();

                loadCommand = viewModel.getLoadCommand();
            }
            ObservableField<ProgressState> progressState = null;
            if (loadProgress != null) {
                progressState = loadProgress.progressState;
            }
            // Re-registering slot 0 moves the observer to the current model's progress field.
            // Passing null drops the earlier registration, so a replaced model no longer triggers
            // rebinds.
            updateRegistration(0, progressState);

            ProgressState progressStateValue0 = null;
            if (progressState != null) {
                progressStateValue0 = progressState.get();
            }

            // helpers
            booleanValue0 = progressStateValue0 == ProgressState.Progress;
            // Worked values for the three flags: Progress gives true, false, false; Content gives
            // false, true, true; a null state or any other state gives false, false, true.
            booleanValue1 = progressStateValue0 == ProgressState.Content;
            booleanValue2 = !(progressStateValue0 == ProgressState.Progress);
        }

        // Same mask as above, so views are rewritten only in passes where the flags were
        // recomputed. In other passes the defaults of false are never applied.
        if ((dirtyFlags & 7L) != 0) {
            // [ProgressBar] & [RecyclerView]
            this.progressBarBinding.setFailed(booleanValue0);

            // The swipe container gets the not-in-progress flag. The refresh adapter gets the
            // in-progress flag together with the load command, which is null when there is no
            // model.
            BindableAdapter.bindGoneUnless(this.swipeRefreshLayout, booleanValue2);
            SwipeRefreshBindingAdapterKt.bindRxRefreshState(this.swipeRefreshLayout, booleanValue0, loadCommand);

            // The list gets the Content flag, so it is false for every state except Content.
            BindableAdapter.bindGoneUnless(this.recyclerView, booleanValue1);
        }

        // Runs the included binding's pending work after this pass has handed it its new value.
        executeBindingsOn(progressBarBinding);
    }

    // endregion
    // ####################################################################################
    // region lifecycle
    // ####################################################################################

    // Pending changes: 1 = progress state, 2 = view model, 4 = everything.
    public long mDirtyFlags = -1L;

    public FragmentNewsBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Maps four slots using the include table and no id table. The array then goes to the
        // private constructor, so the view tree is walked only once.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, null));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        super(bindingComponent,
                view,
                (ConstraintLayout) views[0],
                (RecyclerView) views[2]);

        // Slot 3 holds the included binding, and when present it is linked to this binding as its
        // container.
        this.progressBarBinding      = (WidgetProgressBarBinding) views[3];
        if (null != progressBarBinding) {
            setContainedBinding(this.progressBarBinding);
        }
        this.swipeRefreshLayout      = (SwipeRefreshLayout) views[1];

        ((androidx.constraintlayout.widget.ConstraintLayout) views[0]).setTag(null);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) views[1]).setTag(null);
        ((androidx.recyclerview.widget.RecyclerView) views[2]).setTag(null);
        // Stores this binding on the root view under a fixed tag key.
        view.setTag(2131427809, this);

        // Marks this binding and the included one dirty and requests the first pass.
        invalidateAll();
    }

    // endregion
}
