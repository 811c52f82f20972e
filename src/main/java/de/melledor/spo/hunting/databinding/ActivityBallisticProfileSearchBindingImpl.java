/*
 * Keeps a search screen's progress indicator and result list in step with whether the view model's
 * load command is running. setVariable stores the view model and marks it dirty, and onFieldChange
 * marks the command's executing flag dirty. executeBindings then reads those marks, re-registers
 * the observable, and pushes the loading state to the included progress-bar binding and its
 * inverse to the list's visibility. The dirty bits live in one long guarded by this object's lock.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.command.deferred.Command;
import de.melledor.spo.hunting.diary.activities.viewModel.BallisticProfileSearchForDiaryViewModel;
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class ActivityBallisticProfileSearchBindingImpl extends ActivityBallisticProfileSearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside view 0, the root layout, and its binding lands in slot 2 of the
        // mapped array, which the constructor casts to the progress-bar binding.
        sIncludes.setIncludes(0, new String[] {"widget_progress_bar"}, new int[] {2}, new int[] {2131624661});
    }
    /**
     * Starts with every bit set, so nothing reads as clean before the constructor's invalidateAll
     * replaces it with the full-refresh bit.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final WidgetProgressBarBinding mboundView2;

    public ActivityBallisticProfileSearchBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 3, sIncludes, null));
    }
    private ActivityBallisticProfileSearchBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // Slot 1 of the mapped array is the result list and slot 0 is the root layout.
        super(bindingComponent, _root, (RecyclerView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView2 = (WidgetProgressBarBinding) bindings[2];
        if (this.mboundView2 != null) {
            // Registering the included binding as contained lets it be rebound together with this
            // one.
            setContainedBinding(this.mboundView2);
        }
        this.resultList.setTag(null);
        _root.setTag(2131427809, this);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelCmdIsExecuting = null;
        boolean visibilityToBooleanInverse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCmdIsExecutingGet = false;
        BaseSingleSearchViewModel viewModel = mViewModel;

        // 0x7 covers the executing flag, the view model and the full refresh, so any one of them
        // recomputes both values.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.cmd
                    Command viewModelCmd = viewModel.getLoadCommand();


                    if (viewModelCmd != null) {
                        // read viewModel.cmd.isExecuting
                        viewModelCmdIsExecuting = viewModelCmd.isExecuting;
                    }
                }
                // Moves listener slot 0 to the current observable, or to none when it is null, so
                // switching view models stops updates coming from the old command.
                updateRegistration(0, viewModelCmdIsExecuting);


                if (viewModelCmdIsExecuting != null) {
                    // read viewModel.cmd.isExecuting.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCmdIsExecutingGet = viewModelCmdIsExecuting.get();
                }


                // read !viewModel.cmd.isExecuting.get()
                visibilityToBooleanInverse = !androidxDatabindingViewDataBindingSafeUnboxViewModelCmdIsExecutingGet;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelCmdIsExecutingGet);
            BindableAdapter.bindGoneUnless(this.resultList, visibilityToBooleanInverse);
        }
        // Runs after setLoading so the progress-bar binding applies the new value in the same
        // pass.
        executeBindingsOn(this.mboundView2);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit, and the included binding is invalidated too so its own
            // views refresh.
            mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the included one has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-value change of the executing flag (field id 0) sets bit 0x1; other
                // ids are ignored and return false.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 101 is the view model and is stored directly, setting bit 0x2; any other id
        // is rejected with false.
        if (101 == variableId) {
            this.mViewModel = (BallisticProfileSearchForDiaryViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(101);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.cmd.isExecuting
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
