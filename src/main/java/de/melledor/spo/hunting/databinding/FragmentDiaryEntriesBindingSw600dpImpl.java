/*
 * Binds the wide-layout diary entries screen to a DiaryEntriesViewModel and a
 * DiaryEntriesFragmentHandler. Setters and observer callbacks only set bits in mDirtyFlags and
 * call requestRebind. executeBindings later takes a snapshot of those bits and reads the view
 * model's tableState and reloadCommand.isExecuting, re-registering observers on them in slots 1
 * and 0. It then pushes the results to the swipe-refresh layout. The fab's click listener is
 * attached on a full invalidation and forwards taps to the handler, and every access to the flags
 * holds the lock on this binding.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.deferred.Command;
import de.melledor.spo.hunting.diary.fragments.handlers.DiaryEntriesFragmentHandler;
import de.melledor.spo.hunting.diary.fragments.tabs.RefreshDispatcher;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryEntriesViewModel;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryTableState;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public class FragmentDiaryEntriesBindingSw600dpImpl extends FragmentDiaryEntriesBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings to place the view with id entries_list at index 3 of the bindings array,
     * which the constructor passes on as the RecyclerView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.entries_list, 3);
    }
    /**
     * Pending-work bit set: 0x1 isExecuting changed, 0x2 tableState changed, 0x4 view model set,
     * 0x8 handler set, 0x10 full invalidation. It starts at -1, but the constructor's
     * invalidateAll replaces that with 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @Nullable
    public final OnClickListener mCallback1;

    public FragmentDiaryEntriesBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Builds a four-slot array holding the root coordinator layout at 0, the swipe refresh at
        // 1, the fab at 2 and the entries list at 3, and hands it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentDiaryEntriesBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observer slots that updateRegistration uses for the reload flag
        // and the table state.
        super(bindingComponent, root, 2
            , (CoordinatorLayout) bindings[0]
            , (IconScaleCenterFab) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Clears the tags of the views now held in fields, after mapBindings has placed them in
        // the bindings array.
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        // marks the root view as bound to this binding
        root.setTag(2131427809, this);
        // A single click callback with source id 1, passed back to onCallbackClick when the fab is
        // tapped.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the bit: 0x10 lies inside every mask that executeBindings
            // tests, so dropping other pending bits loses nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Routes variable id 101 to setViewModel and 42 to setFragmentHandler. For any other
            // id it returns false without storing anything.
            if (101 == variableId) {
                setViewModel((DiaryEntriesViewModel) variable);
            }
            else if (42 == variableId) {
                setFragmentHandler((DiaryEntriesFragmentHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DiaryEntriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0x16 and 0x1d masks, so a new view model re-reads the table
            // state and the reload command on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void setFragmentHandler(@Nullable DiaryEntriesFragmentHandler FragmentHandler) {
        this.mFragmentHandler = FragmentHandler;
        synchronized(this) {
            // Bit 0x8 lies only in the 0x1d mask, so a new handler re-runs createTab and
            // bindRefreshing but leaves the swipe-refresh enabled state untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    // field 0 is the reload command's running flag, field 1 the table state
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0, the whole-value change an observable reports from set, marks the
                // reload flag dirty; any other id returns false and schedules nothing.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelTableState(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelTableState(int fieldId) {
        // Same rule for the table state: fieldId 0 sets bit 0x2, which only the 0x16 mask picks
        // up.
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
        // Takes and clears the flags under the lock before reading any values, so a change that
        // arrives during the pass sets fresh bits and triggers another rebind instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelReloadCommandIsExecuting = false;
        ObservableBoolean viewModelReloadCommandIsExecuting1 = null;
        boolean viewModelTableStateIsNormal = false;
        ObservableField<DiaryTableState> viewModelTableState = null;
        DiaryEntriesViewModel viewModel = mViewModel;
        RefreshDispatcher fragmentHandlerCreateTab = null;
        DiaryTableState viewModelTableStateGet = null;
        DiaryEntriesFragmentHandler fragmentHandler = mFragmentHandler;
        Command viewModelReloadCommand = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: with only 0x2 set (the table state changed), 0x2 & 0x16 is nonzero, so the
            // state is re-read and compared with Normal. If the view model, its tableState or the
            // stored value is null, the comparison yields false and the swipe refresh is disabled.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tableState
                        viewModelTableState = viewModel.tableState;
                    }
                    // Re-registers slot 1 on the current field each pass; a null field leaves the
                    // slot without an observer, so later changes to a replaced field no longer
                    // reach onFieldChange.
                    updateRegistration(1, viewModelTableState);

                    if (viewModelTableState != null) {
                        // read viewModel.tableState.get()
                        viewModelTableStateGet = viewModelTableState.get();
                    }

                    // read viewModel.tableState.get() == DiaryTableState.Normal
                    viewModelTableStateIsNormal = (viewModelTableStateGet) == (DiaryTableState.Normal);
            }
            // Mask 0x1d covers isExecuting, view model, handler and full invalidation. A null view
            // model or command leaves the flag false and slot 0 unobserved.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reloadCommand
                        viewModelReloadCommand = viewModel.reloadCommand;
                    }

                    if (viewModelReloadCommand != null) {
                        // read viewModel.reloadCommand.isExecuting
                        viewModelReloadCommandIsExecuting1 = viewModelReloadCommand.isExecuting;
                    }
                    updateRegistration(0, viewModelReloadCommandIsExecuting1);

                    if (viewModelReloadCommandIsExecuting1 != null) {
                        // read viewModel.reloadCommand.isExecuting.get()
                        viewModelReloadCommandIsExecuting = viewModelReloadCommandIsExecuting1.get();
                    }
            }
        }
        // createTab is called again whenever isExecuting changes, not only when the handler
        // changes, because both share the 0x1d mask.
        if ((dirtyFlags & 0x1dL) != 0) {

                if (fragmentHandler != null) {
                    // read fragmentHandler.createTab()
                    fragmentHandlerCreateTab = fragmentHandler.createTab();
                }
        }

        // Only a full invalidation wires the fab, which happens once from the constructor.
        if ((dirtyFlags & 0x10L) != 0) {
            this.fab.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.swipeRefresh.setEnabled(viewModelTableStateIsNormal);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Receives the current isExecuting value and the dispatcher from createTab, which is
            // null when no handler is set.
            SwipeRefreshBindingAdapterKt.bindRefreshing(this.swipeRefresh, viewModelReloadCommandIsExecuting, fragmentHandlerCreateTab);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // The source id is not checked because only one callback exists. A tap before a handler is
        // set does nothing.
        DiaryEntriesFragmentHandler fragmentHandler = mFragmentHandler;
        if (fragmentHandler != null) {
            fragmentHandler.onCreateRequested();
        }
    }
}
