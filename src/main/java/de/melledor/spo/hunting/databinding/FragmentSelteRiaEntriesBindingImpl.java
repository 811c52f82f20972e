/*
 * Binds the hunting-ground entries screen to its view model, navigator and handler. The views are
 * a swipe-refresh list, a floating action button and an included empty-state layout. Setters and
 * change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * those bits and recomputes only the view properties whose inputs changed. Four observed slots
 * feed it: the entry list, the list mode, the included binding and the progress state. A button
 * click reaches onCallbackClick, which closes the navigator when one is set.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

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
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.selteria.domain.models.consts.ListMode;
import de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaEntriesHandler;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundEntriesNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundEntriesViewModel;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public class FragmentSelteRiaEntriesBindingImpl extends FragmentSelteRiaEntriesBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the seven views and bindings that mapBindings collects; index 2, the content
        // frame, holds the included empty-state layout, whose binding is stored at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[] {"layout_hunting_ground_no_entries"}, new int[] {5}, new int[] {de.melledor.spo.hunting.R.layout.layout_hunting_ground_no_entries});
        // The one view found by id instead of by tag goes to index 6, the ConstraintLayout that
        // the constructor reads but does not keep.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427699, 6);
    }
    // pending rebind flags, one bit per variable or observed field
    public long mDirtyFlags = -1L;
    /**
     * One click wrapper serves every pass; it is created before invalidateAll so the first
     * executeBindings can attach it to the fab.
     */
    @Nullable
    public final OnClickListener mCallback3;

    public FragmentSelteRiaEntriesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root and fills a seven-slot array, which the private constructor
        // unpacks by fixed index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSelteRiaEntriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (IconScaleCenterFab) bindings[4]
            , (LayoutHuntingGroundNoEntriesBinding) bindings[5]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            );
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[6];
        // Clears the tags that mapBindings used to find these views, once they have been found.
        this.contentFrame.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        // Registers the included empty-state binding as a child of this one, so it is flushed from
        // executeBindings.
        ViewDataBinding containedBinding = this.noEntriesBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // marks the root view as owned by this binding
        root.setTag(2131427809, this);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Overwrites the initial -1 flags with a single full-invalidation bit, so the first pass
        // sets every view from the variables, all still null here.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x100, because every mask tested in executeBindings includes 0x100;
     * a full pass therefore recomputes everything, and the included binding is invalidated with
     * it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        noEntriesBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has dirty bits or the included binding does; the lock
     * covers only the read of mDirtyFlags.
     */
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

    /**
     * Returns true for the four variable ids this layout declares and false for any other id, so
     * the caller can tell when a variable does not belong here.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((HuntingGroundEntriesViewModel) variable);
        }
        else if (86 == variableId) {
            // not used
            Boolean loadMore = (Boolean) variable;
        }
        else if (103 == variableId) {
            setNavigator((IHuntingGroundEntriesNavigator) variable);
        }
        else if (42 == variableId) {
            setHandler((ISelteRiaEntriesHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x10 is set, so the pass that requestRebind schedules reads
     * the new value. A null model makes every derived flag fall back to false and the reload
     * command to null.
     */
    @Override
    public final void setViewModel(@Nullable HuntingGroundEntriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * The navigator is read only at click time; bit 0x40 is in none of executeBindings' masks, so
     * this changes no view.
     */
    @Override
    public final void setNavigator(@Nullable IHuntingGroundEntriesNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Bit 0x80 makes the next pass read a new refresh listener and push the handler into the
     * included layout.
     */
    @Override
    public final void setHandler(@Nullable ISelteRiaEntriesHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void refreshEntries() {
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for the list, 1 for the list mode, 3
     * for the progress state, with 2 for the included binding. Each slot sets its own dirty bit
     * and returns true only for field id 0, so changes under other field ids are ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                ObservableArrayList vmSelteRia = (ObservableArrayList) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1 : {
                ObservableField vmListMode = (ObservableField) object;
                return onChangeVmListMode(fieldId);
            }
            case 2 : {
                LayoutHuntingGroundNoEntriesBinding noEntries = (LayoutHuntingGroundNoEntriesBinding) object;
                return onChangeNoEntries(fieldId);
            }
            case 3 : {
                ObservableField vmProgressProgressState = (ObservableField) object;
                return onChangeVmProgressProgressState(fieldId);
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is tested through 0x112, so only swipe-refresh enabling is recomputed.
     */
    public final boolean onChangeVmListMode(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is in none of executeBindings' masks, so it only keeps hasPendingBindings true until
     * the next pass.
     */
    public final boolean onChangeNoEntries(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 is tested through 0x118 and 0x119, so the swipe layout's visibility and the fab are
     * recomputed.
     */
    public final boolean onChangeVmProgressProgressState(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bits: 0x1 list, 0x2 list mode, 0x4 included binding, 0x8 progress state, 0x10 view model,
     * 0x40 navigator, 0x80 handler, 0x100 full invalidation. The pass itself adds 0x400 when the
     * list has entries and 0x200 when it is empty.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HuntingGroundEntriesViewModel viewModel = mViewModel;
        ISelteRiaEntriesHandler handler = mHandler;
        boolean vmSelteRiaIsEmpty = false;
        boolean vmSelteRiaNotEmpty = false;
        boolean vmListModeEqualsListModeNormal = false;
        RxCommandProgress vmProgress = null;
        ObservableField<ProgressState> vmProgressProgressState = null;
        ProgressState vmProgressProgressStateGet = null;
        boolean vmProgressProgressStateEqualsProgressStateContent = false;
        RxCommand refreshCommand = null;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;

        // 0x19b joins the bits of every block below that reads the view model, so a pass caused
        // only by navigator or included-binding bits skips them all.
        if ((dirtyFlags & 0x19bL) != 0) {
            if ((dirtyFlags & 0x119L) != 0) {
                ObservableArrayList<HuntingGroundViewModel> vmSelteRia = null;
                if (viewModel != null) {
                    // read vm.selteRia
                    vmSelteRia = viewModel.getSelteRia();
                }
                // Slot 0 now watches this list; a replaced or null list moves or drops the
                // observation, so the old list no longer triggers rebinds.
                updateRegistration(0, vmSelteRia);

                // With no model or no list, vmSelteRiaIsEmpty stays false, so the screen is
                // treated as having entries.
                if (vmSelteRia != null) {
                    // read vm.selteRia.empty
                    vmSelteRiaIsEmpty = vmSelteRia.isEmpty();
                }
                // read !vm.selteRia.empty
                vmSelteRiaNotEmpty = !vmSelteRiaIsEmpty;
                // Records which branch was taken so the progress read below can depend on it.
                if(vmSelteRiaNotEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                ObservableField<ListMode> vmListMode = null;
                if (viewModel != null) {
                    // read vm.listMode
                    vmListMode = viewModel.getListMode();
                }
                // Slot 1 now watches the list mode; only ListMode.Normal enables swipe refresh,
                // and a null model, null field or any other mode disables it.
                updateRegistration(1, vmListMode);

                // read vm.listMode.get() == ListMode.Normal
                vmListModeEqualsListModeNormal = (vmListMode != null ? vmListMode.get() : null) == ListMode.Normal;
            }
            if ((dirtyFlags & 0x118L) != 0) {
                if (viewModel != null) {
                    // read vm.progress
                    vmProgress = viewModel.getProgress();
                }
                if (vmProgress != null) {
                    // read vm.progress.progressState
                    vmProgressProgressState = vmProgress.progressState;
                }
                // Slot 3 follows the current progress field, so a replaced progress object is
                // observed instead of the old one.
                updateRegistration(3, vmProgressProgressState);

                if (vmProgressProgressState != null) {
                    // read vm.progress.progressState.get()
                    vmProgressProgressStateGet = vmProgressProgressState.get();
                }
                // Only ProgressState.Content counts; a null state, including a missing model or
                // progress object, yields false.
                vmProgressProgressStateEqualsProgressStateContent = vmProgressProgressStateGet == ProgressState.Content;
            }
            // Read when the model or handler changed, because the command is bound together with
            // the handler's listener.
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read vm.refreshCommand
                    refreshCommand = viewModel.getReloadCommand();
                }
            }
        }
        // The listener is read under the same bits as the command. The local handler survives only
        // when its own bit or full invalidation is set, which is exactly when the setHandler call
        // below runs.
        if ((dirtyFlags & 0x190L) != 0) {
            if (handler != null) {
                refreshListener = handler.getRefreshListener();
            }
            if ((dirtyFlags & 0x180L) == 0 || handler == null) {
                handler = null;
            }
        }
        else {
            handler = null;
        }
        // Example: only the list changed (dirty 0x1), so the 0x118 block was skipped. If the list
        // has entries, 0x400 is set, and the state is read here so fabShown uses the current
        // state. An empty list gives fabShown false without reading the state.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                vmProgress = viewModel.getProgress();
            }
            if (vmProgress != null) {
                vmProgressProgressState = vmProgress.progressState;
            }
            updateRegistration(3, vmProgressProgressState);

            if (vmProgressProgressState != null) {
                vmProgressProgressStateGet = vmProgressProgressState.get();
            }
            vmProgressProgressStateEqualsProgressStateContent = vmProgressProgressStateGet == ProgressState.Content;
        }
        // fab is shown only with entries and loaded content
        boolean fabShown = ((dirtyFlags & 0x119L) != 0 && vmSelteRiaNotEmpty) ? vmProgressProgressStateEqualsProgressStateContent : false;
        // The click wrapper and the constant empty-state flag never change, so they are set only
        // on full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {
            this.fab.setOnClickListener(mCallback3);
            this.noEntriesBinding.setEmptyVisible(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x119L) != 0) {
            // Example: three entries with state Content give true; the same list with any other
            // state gives false.
            BindableAdapter.bindFabShown(this.fab, fabShown);
        }
        // Shows the empty-state button and hides the list together, so exactly one of the two
        // signals entries.
        if ((dirtyFlags & 0x111L) != 0) {
            this.noEntriesBinding.setFabVisible(vmSelteRiaIsEmpty);
            BindableAdapter.bindGoneUnless(this.recyclerView, vmSelteRiaNotEmpty);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.noEntriesBinding.setHandler(handler);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            // Uses the list-mode flag from above, so refresh by swipe works only in
            // ListMode.Normal.
            this.swipeRefreshLayout.setEnabled(vmListModeEqualsListModeNormal);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            BindableAdapter.bindGoneUnless(this.swipeRefreshLayout, vmProgressProgressStateEqualsProgressStateContent);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Command and listener are passed together; either may be null when the model or
            // handler is missing.
            SwipeRefreshBindingAdapterKt.bindRxRefreshCommand(this.swipeRefreshLayout, refreshCommand, refreshListener);
        }
        // Runs after the included layout's setters above, so it applies the new values in this
        // same pass.
        executeBindingsOn(this.noEntriesBinding);
    }

    /**
     * Only one callback id is ever created, so sourceId is not checked; with no navigator set, the
     * click does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        // navigator != null
        boolean navigatorJavaLangObjectNull = false;
        // navigator
        IHuntingGroundEntriesNavigator navigator = mNavigator;

        navigatorJavaLangObjectNull = (navigator) != (null);
        if (navigatorJavaLangObjectNull) {
            navigator.close();
        }
    }
}
