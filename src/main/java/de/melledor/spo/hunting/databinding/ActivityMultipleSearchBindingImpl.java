/*
 * Binds the multiple-search screen's progress bar to whether the view model's load command is
 * executing. setViewModel, or a change of the watched ObservableBoolean, sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits and follows viewModel to
 * getLoadCommand() to isExecuting. It re-registers slot 0 on that observable, passes its value to
 * the included progress bar binding, and then runs that binding.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.models.ISearchable;
import de.melledor.spo.hunting.command.deferred.Command;
import de.melledor.spo.hunting.shared.activities.viewModels.BaseMultipleSearchViewModel;

 public class ActivityMultipleSearchBindingImpl extends ActivityMultipleSearchBinding {

        @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
            // There are three slots: the CoordinatorLayout root at 0, which hosts the included
            // progress bar whose binding lands at 1, and the RecyclerView found by id at 2.
            sIncludes = new ViewDataBinding.IncludedLayouts(3);
            sIncludes.setIncludes(0,
                    new String[] {"widget_progress_bar"},
                    new int[] {1},
                    new int[] {R.layout.widget_progress_bar});
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.recyclerView, 2);
        }
        // views
        @Nullable
        public final WidgetProgressBarBinding progressBar;

    public ActivityMultipleSearchBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMultipleSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[2]
        );
        this.progressBar = (WidgetProgressBarBinding) bindings[1];
        setContainedBinding(this.progressBar);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask used by executeBindings, so the next pass
                // recomputes everything and refreshes the progress bar binding.
                mDirtyFlags = 0x4L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first; pending work in the included progress bar
        // binding also counts.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101: viewModel
        if (101 == variableId) {
            // At run time the cast checks only the raw class, not the type argument; a variable of
            // another class throws ClassCastException here.
            setViewModel((BaseMultipleSearchViewModel<ISearchable>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BaseMultipleSearchViewModel<ISearchable> ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the executing flag registered in executeBindings, is watched. A
        // whole-object change marks bit 0x1 and returns true, so a rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadCommandIsExecutingGet = false;
        BaseMultipleSearchViewModel<ISearchable> viewModel = mViewModel;
        ObservableBoolean viewModelLoadCommandIsExecuting = null;
        Command viewModelLoadCommand = null;

        // All three bits share one mask, so any of them reruns the whole chain. A null at any step
        // leaves the later locals at their defaults: with no view model, loadCommand and
        // isExecuting stay null and the value stays false.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadCommand
                    viewModelLoadCommand = viewModel.getLoadCommand();
                }
                if (viewModelLoadCommand != null) {
                        // read viewModel.loadCommand.isExecuting
                        viewModelLoadCommandIsExecuting = viewModelLoadCommand.isExecuting;
                }
            // Registering even a null observable keeps slot 0 on the flag of the current command
            // and drops the flag of a replaced view model or command.
            updateRegistration(0, viewModelLoadCommandIsExecuting);

                if (viewModelLoadCommandIsExecuting != null) {
                    // read viewModel.loadCommand.isExecuting.get()
                    viewModelLoadCommandIsExecutingGet = viewModelLoadCommandIsExecuting.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The executing value goes to setFailed on the progress bar binding; for example, a
            // running load command gives setFailed(true).
            this.progressBar.setFailed(viewModelLoadCommandIsExecutingGet);
        }
        // The progress bar binding runs after its variable is set, so the new value shows in this
        // same pass.
        executeBindingsOn(progressBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadCommand.isExecuting
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
