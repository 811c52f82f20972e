/*
 * Implements the news list binding for the sw600dp layout. The constructor maps four slots (root,
 * SwipeRefreshLayout, RecyclerView and an included progress-bar binding) but passes no root layout
 * up, so rootLayout stays null here. Setting the model or changing the observed progress state
 * sets dirty bits and schedules a pass. executeBindings derives three flags from the current
 * ProgressState and pushes them, with the model's load command, into the views and the included
 * binding. Invalidation and pending checks cover both this binding and its include.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
public class FragmentNewsBindingSw600dpImpl extends FragmentNewsBinding {

    // ID bindings
    // see: @layout/widget_progress_bar
    @Nullable
    public final WidgetProgressBarBinding progressBarBinding;

    /**
     * Taken from slot 1 and bound for both visibility and refresh state.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds one include entry within the four mapped slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);

    static {
        // widget_progress_bar is included under view 0, and its binding lands in slot 3.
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
        synchronized (this) {
            // Bit 4 is within mask 7, so the first pass after invalidation updates every view.
            this.mDirtyFlags = 4L;
        }
        // Also invalidates the include, so that it rebinds as well.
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

        // Pending work in the include keeps this binding pending as well.
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 101 is the only one accepted and goes to setViewModel. Other ids return false.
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
            // Bit 2 records a new model. The same lock guards the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        boolean variableSet = false;
        // Only slot 0, the progress-state field, is watched. A fieldId of 0 sets bit 1 and reports
        // true, and everything else reports false.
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
        // The snapshot is taken and cleared atomically, so bits set while this pass runs cause a
        // later pass.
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

        // Any of bits 1, 2 or 4 triggers a full recompute.
        if ((dirtyFlags & 7L) != 0) {

            // extract observable & command

            RxCommandProgress loadProgress = null;
            // A null model leaves the command, the progress and the state null.
            if (viewModel != null) {
                loadProgress = viewModel.getLoadProgress();

                loadCommand = viewModel.getLoadCommand();
            }
            ObservableField<ProgressState> progressState = null;
            if (loadProgress != null) {
                progressState = loadProgress.progressState;
            }
            // Moves the slot-0 observer to the current progress field, or drops it when that field
            // is null.
            updateRegistration(0, progressState);

            ProgressState progressStateValue0 = null;
            if (progressState != null) {
                progressStateValue0 = progressState.get();
            }

            // helpers
            booleanValue0 = progressStateValue0 == ProgressState.Progress;
            // For Progress the flags are true, false, false. For Content they are false, true,
            // true. For null or any other state they are false, false, true.
            booleanValue1 = progressStateValue0 == ProgressState.Content;
            booleanValue2 = !(progressStateValue0 == ProgressState.Progress);
        }

        // Shares the recompute mask, so views change only when the flags were refreshed.
        if ((dirtyFlags & 7L) != 0) {
            // [ProgressBar] & [RecyclerView]
            this.progressBarBinding.setFailed(booleanValue0);

            // The container gets the not-in-progress flag. The refresh adapter gets the
            // in-progress flag and a load command that may be null.
            BindableAdapter.bindGoneUnless(this.swipeRefreshLayout, booleanValue2);
            SwipeRefreshBindingAdapterKt.bindRxRefreshState(this.swipeRefreshLayout, booleanValue0, loadCommand);

            // The list gets the flag that is true only for Content.
            BindableAdapter.bindGoneUnless(this.recyclerView, booleanValue1);
        }

        // Executes the include after its input was set in this pass.
        executeBindingsOn(progressBarBinding);
    }

    // endregion
    // ####################################################################################
    // region lifecycle
    // ####################################################################################

    // Pending changes: 1 = progress state, 2 = view model, 4 = everything.
    public long mDirtyFlags = -1L;

    public FragmentNewsBindingSw600dpImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Maps the tree once and forwards the four-slot array to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, null));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentNewsBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        // Passes null for rootLayout, so that field is null for this layout even though slot 0
        // holds a ConstraintLayout.
        super(bindingComponent, view,
                null,
                (RecyclerView) views[2]);

        // Slot 3 is the included binding, which is attached as a contained binding when present.
        this.progressBarBinding      = (WidgetProgressBarBinding) views[3];
        if (null != progressBarBinding) {
            setContainedBinding(this.progressBarBinding);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) views[0]).setTag(null);
        this.swipeRefreshLayout      = (SwipeRefreshLayout) views[1];

        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) views[1]).setTag(null);
        ((androidx.recyclerview.widget.RecyclerView) views[2]).setTag(null);
        // Tags the root view with this binding under a fixed key.
        view.setTag(2131427809, this);

        // Dirties this binding and its include and requests the first pass.
        invalidateAll();
    }

    // endregion
}
