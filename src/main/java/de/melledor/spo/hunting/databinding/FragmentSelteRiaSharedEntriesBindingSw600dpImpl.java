/*
 * Binding for a shared entries screen that switches between a swipe-refresh list and an included
 * no-entries layout. It watches the view model's entry list and its progress state. The refresh
 * layout is shown only when the list is non-empty and the progress state is Content. The view
 * model's reload command and the handler's refresh listener are bound together onto the same
 * refresh layout. The included child follows every invalidate, pending check and pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaEntriesHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundSharedEntriesViewModel;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;

import kotlin.Unit;

public class FragmentSelteRiaSharedEntriesBindingSw600dpImpl extends FragmentSelteRiaSharedEntriesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots; slot 1 hosts the no-entries include, whose binding lands in slot 3, and the
        // id table puts one more view in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_hunting_grounds_shared_no_entries"},
            new int[] {3},
            new int[] {2131624371});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428984, 4);
    }

    @Nullable
    public final LayoutSelteRiaSharedNoEntriesBinding noEntriesBinding;

    public FragmentSelteRiaSharedEntriesBindingSw600dpImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSelteRiaSharedEntriesBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes rootLayout, 0 coordinatorLayout, 4 the RecyclerView and 2 refreshLayout.
        // The second view argument is null in this binding, so whatever the base class stores from
        // it stays null.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.noEntriesBinding = (LayoutSelteRiaSharedNoEntriesBinding) bindings[3];
        if (this.noEntriesBinding != null) {
            setContainedBinding(this.noEntriesBinding);
        }
        this.refreshLayout.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 overlaps every mask used in executeBindings, so the next pass recomputes
                // everything.
                mDirtyFlags = 0x10L;
        }
        noEntriesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noEntriesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 101 routes to setViewModel and 42 to setHandler; wrong types throw
        // ClassCastException, and other ids return false.
        if (101 == variableId) {
            setViewModel((de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundSharedEntriesViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaEntriesHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundSharedEntriesViewModel ViewModel) {
        // Bit 0x4 is in the list, empty-flag and reload masks, so a new view model rereads the
        // list, the progress state and the command.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
    @Override
    public final void setHandler(@Nullable de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaEntriesHandler Handler) {
        // Bit 0x8 is only in the reload mask 0x1c, so a new handler rebinds just the refresh
        // command and listener.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the entry list and 1 the progress state, as registered in executeBindings.
        // Only fieldId 0 sets a bit; anything else returns false.
        switch (localFieldId) {
            case 0 :
                ObservableArrayList viewModelSelteRia = (ObservableArrayList) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                ObservableField viewModelProgressProgressState = (ObservableField) object;
                return onChangeViewModelProgressProgressState(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelProgressProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        HuntingGroundSharedEntriesViewModel viewModel = mViewModel;
        ISelteRiaEntriesHandler handler = mHandler;
        boolean refreshLayoutVisible = false;
        boolean viewModelSelteRiaIsEmpty;
        boolean viewModelSelteRiaIsNotEmpty;
        RxCommand<Unit, Unit> viewModelReloadCommand;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x17 covers the list, progress, view model and invalidate bits. The progress bit is
            // included because the branch chosen here decides whether progress is read at all.
            long selteRiaDirtyFlags = dirtyFlags & 0x17L;
            if (selteRiaDirtyFlags != 0) {
                ObservableArrayList<HuntingGroundViewModel> viewModelSelteRia;
                if (viewModel != null) {
                    // read viewModel.selteRia
                    viewModelSelteRia = viewModel.getSelteRia();
                } else {
                    viewModelSelteRia = null;
                }
                updateRegistration(0, viewModelSelteRia);
                if (viewModelSelteRia != null) {
                    // read viewModel.selteRia.isEmpty()
                    viewModelSelteRiaIsEmpty = viewModelSelteRia.isEmpty();
                } else {
                    // A null list counts as not empty, so the no-entries flag stays false and the
                    // progress state alone decides visibility. With a null view model, the
                    // progress state is also null, so both layouts end up hidden.
                    viewModelSelteRiaIsEmpty = false;
                }
                viewModelSelteRiaIsNotEmpty = !viewModelSelteRiaIsEmpty;
                if (selteRiaDirtyFlags != 0) {
                    // the progress state is only read while there are entries
                    if (viewModelSelteRiaIsNotEmpty) {
                            // 0x40 is set only on the local copy and gates the progress read
                            // below.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            } else {
                viewModelSelteRiaIsEmpty = false;
                viewModelSelteRiaIsNotEmpty = false;
            }
            // The command is reread when the view model, handler or invalidate bit is set; 0x1c
            // leaves out list and progress changes.
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                // read viewModel.reloadCommand
                viewModelReloadCommand = viewModel.getReloadCommand();
            } else {
                viewModelReloadCommand = null;
            }
        } else {
            viewModelSelteRiaIsEmpty = false;
            viewModelSelteRiaIsNotEmpty = false;
            viewModelReloadCommand = null;
        }
        long reloadDirtyFlags = dirtyFlags & 0x1cL;
        // read handler.refreshListener
        SwipeRefreshLayout.OnRefreshListener handlerRefreshListener = reloadDirtyFlags != 0 && handler != null ? handler.getRefreshListener() : null;
        boolean viewModelProgressStateIsContent;
        // Taken only when the list is non-empty or null; otherwise isContent stays false.
        if ((dirtyFlags & 0x40L) != 0) {
            RxCommandProgress viewModelProgress;
            if (viewModel != null) {
                // read viewModel.progress
                viewModelProgress = viewModel.getProgress();
            } else {
                viewModelProgress = null;
            }
            ObservableField viewModelProgressProgressState;
            if (viewModelProgress != null) {
                // read viewModel.progress.progressState
                viewModelProgressProgressState = viewModelProgress.progressState;
            } else {
                viewModelProgressProgressState = null;
            }
            viewModelProgressStateIsContent = true;
            // Registration happens only on this branch, so progress changes are watched while
            // entries exist; in the empty branch, whatever was registered under id 1 before is
            // left in place.
            updateRegistration(1, viewModelProgressProgressState);
            // With entries and state Content, isContent stays true; a null progress, null state or
            // any other state sets it false.
            if ((viewModelProgressProgressState != null ? (ProgressState) viewModelProgressProgressState.get() : null) != ProgressState.Content) {
                viewModelProgressStateIsContent = false;
            }
        } else {
            viewModelProgressStateIsContent = false;
        }
        long visibilityDirtyFlags = dirtyFlags & 0x17L;
        // Both conditions are needed: with three entries but a non-Content state the layout is
        // gone, and with no entries it is gone whatever the state.
        if (visibilityDirtyFlags != 0 && viewModelSelteRiaIsNotEmpty) {
            refreshLayoutVisible = viewModelProgressStateIsContent;
        }
        // 0x15 leaves out the progress bit 0x2, since a progress change cannot alter whether the
        // list is empty.
        if ((dirtyFlags & 0x15L) != 0) {
            this.noEntriesBinding.setEmptyFlag(viewModelSelteRiaIsEmpty);
        }
        if (visibilityDirtyFlags != 0) {
            BindableAdapter.bindGoneUnless(this.refreshLayout, refreshLayoutVisible);
        }
        if (reloadDirtyFlags != 0) {
            // The command and listener are passed together; each is null when its view model or
            // handler is null.
            SwipeRefreshBindingAdapterKt.bindRxRefreshCommand(this.refreshLayout, viewModelReloadCommand, handlerRefreshListener);
        }
        executeBindingsOn(noEntriesBinding);
    }
    /**
     * Bit layout: 0x1 entry list, 0x2 progress state, 0x4 view model, 0x8 handler, 0x10 full
     * invalidate. 0x20 and 0x40 only ever appear on the local copy inside executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
