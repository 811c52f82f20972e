/*
 * Binds a NewLocationViewModel to a layout with a location list, a hint text and an included
 * progress bar, driven by two observables: the view model's searchReady flag and its
 * createCommand's isExecuting flag. A change to either flag, a new view model and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings passes the progress bar the
 * executing state and passes the list true only while the command is idle. It passes the hint true
 * only when the search is not ready and the command is idle.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.relay.RelayCommand;
import de.melledor.spo.hunting.forecast.viewmodels.NewLocationViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class ActivityForecastNewLocationBindingImpl extends ActivityForecastNewLocationBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    /**
     * Bit 1 marks an isExecuting change, 2 a searchReady change, 4 a new view model and 8 a full
     * refresh; bits 16 and 32 are set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags;
    @Nullable
    public final WidgetProgressBarBinding mboundView0;
    @NonNull
    public final TextView mboundView1;

    public ActivityForecastNewLocationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the root RelativeLayout at 0, the RecyclerView at 1, the hint TextView at 2
        // and the included progress bar binding at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivityForecastNewLocationBindingImpl.sIncludes, null));
    }

    private ActivityForecastNewLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);

        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.mboundView0 = (WidgetProgressBarBinding) bindings[3];
        if (this.mboundView0 != null) {
            setContainedBinding(this.mboundView0);
        }
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag((Object) null);
        this.recyclerView.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }

        if (this.mboundView0.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 8 is the full-refresh bit, and every mask in executeBindings includes it.
            this.mDirtyFlags = 8L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NewLocationViewModel viewModel = this.mViewModel;

        boolean hintVisible = false;
        ObservableBoolean commandExecuting = null;
        RelayCommand command = null;
        // Mask 15 matches any of the four stored bits.
        long viewModelDirty = dirtyFlags & 15L;
        boolean searchNotReady;
        boolean executing;
        boolean notExecuting;

        if (viewModelDirty != 0L) {
            ObservableBoolean searchReady = viewModel != null ? viewModel.searchReady : null;
            // Slot 1 follows the current searchReady flag, or is unregistered when there is none;
            // a missing flag counts as not ready.
            this.updateRegistration(1, searchReady);
            searchNotReady = !(searchReady != null ? searchReady.get() : false);

            if (viewModelDirty != 0L) {
                // Records the branch on the local flags: 32 when the search is not ready, 16
                // otherwise; only 32 is tested later.
                if (searchNotReady) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // Mask 13 leaves out the searchReady bit, so a change to searchReady alone skips this
            // read of the command state.
            if ((dirtyFlags & 13L) != 0L) {
                command = viewModel != null ? viewModel.createCommand : null;
                if (command != null) {
                    commandExecuting = command.isExecuting;
                }
                // Slot 0 follows the command's isExecuting flag; a missing view model, command or
                // flag counts as not executing.
                this.updateRegistration(0, commandExecuting);
                executing = commandExecuting != null ? commandExecuting.get() : false;
                notExecuting = !executing;
            } else {
                commandExecuting = null;
                executing = false;
                notExecuting = false;
            }
        } else {
            searchNotReady = false;
            commandExecuting = null;
            executing = false;
            notExecuting = false;
        }

        // the hint also depends on the command state, read here if it was not read above
        if ((dirtyFlags & 32L) != 0L) {
            if (viewModel != null) {
                command = viewModel.createCommand;
            }
            if (command != null) {
                commandExecuting = command.isExecuting;
            }
            this.updateRegistration(0, commandExecuting);
            if (commandExecuting != null) {
                executing = commandExecuting.get();
            }
            notExecuting = !executing;
        }

        long allDirty = dirtyFlags & 15L;
        // With the search ready, the hint stays false, so the command state is not needed in that
        // case.
        if (allDirty != 0L && searchNotReady) {
            hintVisible = notExecuting;
        }

        // The progress bar and the list depend only on the command state, so a change to
        // searchReady alone leaves them untouched.
        if ((dirtyFlags & 13L) != 0L) {
            this.mboundView0.setLoading(executing);
            BindableAdapter.bindGoneUnless(this.recyclerView, notExecuting);
        }

        if (allDirty != 0L) {
            BindableAdapter.bindGoneUnless(this.mboundView1, hintVisible);
        }

        // Runs the include's pending bindings so that setLoading takes effect in this same pass.
        executeBindingsOn(this.mboundView0);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // A notification with field id 0 from slot 0 marks bit 1 and returns true, so the
                // library schedules a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return this.onSearchReadyChanged(fieldId);
            }
            default: return false;
        }
    }

    /**
     * Handles notifications from the searchReady slot: field id 0 marks bit 2 and asks for a
     * rebind, and any other id is ignored.
     */
    public final boolean onSearchReadyChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet;
        // Only variable id 101 sets the view model; other ids return false.
        if (101 == variableId) {
            this.setViewModel((NewLocationViewModel) value);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable NewLocationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 passes both masks 15 and 13, so both observables are re-registered and re-read
            // on the next pass.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(101);
        this.requestRebind();
    }

    static {
        (sIncludes = new IncludedLayouts(4)).setIncludes(0, new String[]{"widget_progress_bar"}, new int[]{3}, new int[]{R.layout.widget_progress_bar});
    }
}
