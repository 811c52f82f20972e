/*
 * Binds the tablet-width entries screen: the view model, navigator and handler drive a
 * swipe-refresh container, a floating action button and an included empty-state layout. The list
 * view is only looked up by id and gets no bound properties. Setters and change callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings takes the bits and recomputes only the
 * affected properties. Three slots are observed: the entry list, the included binding and the
 * progress state. A button click closes the navigator when one is set.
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
import de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaEntriesHandler;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundEntriesNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundEntriesViewModel;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public class FragmentSelteRiaEntriesBindingSw600dpImpl extends FragmentSelteRiaEntriesBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The content frame at index 2 holds the included empty-state layout, whose binding lands
        // at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[] {"layout_hunting_ground_no_entries"}, new int[] {4}, new int[] {de.melledor.spo.hunting.R.layout.layout_hunting_ground_no_entries});
        // Two views are found by id: the ConstraintLayout at index 5 and the RecyclerView at index
        // 6, which is why the list's tag is not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427699, 5);
        sViewsWithIds.put(2131428984, 6);
    }
    // pending rebind flags, one bit per variable or observed field
    public long mDirtyFlags = -1L;
    /**
     * Created in the constructor before invalidateAll so the first pass can attach it to the fab.
     */
    @Nullable
    public final OnClickListener mCallback3;

    public FragmentSelteRiaEntriesBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a seven-slot array by tag, include and id, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSelteRiaEntriesBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (IconScaleCenterFab) bindings[3]
            , (LayoutHuntingGroundNoEntriesBinding) bindings[4]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[1]
            );
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
        // Clears the tags that mapBindings used to locate these views, once they are found.
        this.contentFrame.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        ViewDataBinding containedBinding = this.noEntriesBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.swipeRefreshLayout.setTag(null);
        // marks the root view as owned by this binding
        root.setTag(2131427809, this);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Replaces the initial -1 flags with the full-invalidation bit, so the first pass binds
        // everything from still-null variables.
        invalidateAll();
    }

    /**
     * Assigns 0x80 instead of OR-ing, because every mask tested in executeBindings contains 0x80;
     * the included binding is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        noEntriesBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if either this binding or the included one has unapplied changes.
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
     * Accepts the four variable ids of this layout and returns false for any other id.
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
     * Storing the model before setting bit 0x8 lets the scheduled pass see it; a null model gives
     * false flags and a null command.
     */
    @Override
    public final void setViewModel(@Nullable HuntingGroundEntriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in none of executeBindings' masks; the navigator is only read when the fab is
     * clicked.
     */
    @Override
    public final void setNavigator(@Nullable IHuntingGroundEntriesNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Bit 0x40 makes the next pass refetch the refresh listener and hand the handler to the
     * included layout.
     */
    @Override
    public final void setHandler(@Nullable ISelteRiaEntriesHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void refreshEntries() {
    }

    /**
     * Slots are 0 for the list, 1 for the included binding and 2 for the progress state. Each sets
     * its own bit and returns true only for field id 0.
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
                LayoutHuntingGroundNoEntriesBinding noEntries = (LayoutHuntingGroundNoEntriesBinding) object;
                return onChangeNoEntries(fieldId);
            }
            case 2 : {
                ObservableField vmProgressProgressState = (ObservableField) object;
                return onChangeVmProgressProgressState(fieldId);
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is in none of executeBindings' masks, so it only keeps hasPendingBindings true until
     * the next pass.
     */
    public final boolean onChangeNoEntries(int fieldId) {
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
     * Bit 0x4 feeds the masks 0x8c and 0x8d, refreshing the swipe layout's visibility and the fab.
     */
    public final boolean onChangeVmProgressProgressState(int fieldId) {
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
     * Bits: 0x1 list, 0x2 included binding, 0x4 progress state, 0x8 view model, 0x20 navigator,
     * 0x40 handler, 0x80 full invalidation. The pass itself adds 0x200 for a non-empty list and
     * 0x100 for an empty one.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change during the pass sets new bits for
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HuntingGroundEntriesViewModel viewModel = mViewModel;
        ISelteRiaEntriesHandler handler = mHandler;
        boolean vmSelteRiaIsEmpty = false;
        boolean vmSelteRiaNotEmpty = false;
        RxCommandProgress vmProgress = null;
        ObservableField<ProgressState> vmProgressProgressState = null;
        ProgressState vmProgressProgressStateGet = null;
        boolean vmProgressProgressStateEqualsProgressStateContent = false;
        RxCommand refreshCommand = null;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;

        // 0xcd unites the bits of every block that reads the view model, so navigator or
        // included-binding changes skip all of them.
        if ((dirtyFlags & 0xcdL) != 0) {
            if ((dirtyFlags & 0x8dL) != 0) {
                ObservableArrayList<HuntingGroundViewModel> vmSelteRia = null;
                if (viewModel != null) {
                    // read vm.selteRia
                    vmSelteRia = viewModel.getSelteRia();
                }
                // Slot 0 follows the current list; a new or null list moves or drops the
                // observation.
                updateRegistration(0, vmSelteRia);

                // A missing model or list leaves vmSelteRiaIsEmpty false, so the screen behaves as
                // if entries exist.
                if (vmSelteRia != null) {
                    // read vm.selteRia.empty
                    vmSelteRiaIsEmpty = vmSelteRia.isEmpty();
                }
                // read !vm.selteRia.empty
                vmSelteRiaNotEmpty = !vmSelteRiaIsEmpty;
                if(vmSelteRiaNotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Read when the model or progress state changed; only ProgressState.Content yields
            // true, and null anywhere in the chain yields false.
            if ((dirtyFlags & 0x8cL) != 0) {
                if (viewModel != null) {
                    // read vm.progress
                    vmProgress = viewModel.getProgress();
                }
                if (vmProgress != null) {
                    // read vm.progress.progressState
                    vmProgressProgressState = vmProgress.progressState;
                }
                // Slot 2 follows the current progress field, so a replaced progress object is
                // watched instead of the old one.
                updateRegistration(2, vmProgressProgressState);

                if (vmProgressProgressState != null) {
                    // read vm.progress.progressState.get()
                    vmProgressProgressStateGet = vmProgressProgressState.get();
                }
                vmProgressProgressStateEqualsProgressStateContent = vmProgressProgressStateGet == ProgressState.Content;
            }
            // Read when the model or handler changed, since the command is bound together with the
            // handler's listener.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read vm.refreshCommand
                    refreshCommand = viewModel.getReloadCommand();
                }
            }
        }
        // The local handler is kept only under 0x40 or 0x80, exactly when the setHandler call
        // below runs.
        if ((dirtyFlags & 0xc8L) != 0) {
            if (handler != null) {
                refreshListener = handler.getRefreshListener();
            }
            if ((dirtyFlags & 0xc0L) == 0 || handler == null) {
                handler = null;
            }
        }
        else {
            handler = null;
        }
        // Example: a new model with two entries and state Content gives dirty 0x8. The list block
        // sets 0x200, so the state is read again here, and fabShown becomes true. setFabVisible
        // then gets false, and the swipe layout stays visible.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                vmProgress = viewModel.getProgress();
            }
            if (vmProgress != null) {
                vmProgressProgressState = vmProgress.progressState;
            }
            updateRegistration(2, vmProgressProgressState);

            if (vmProgressProgressState != null) {
                vmProgressProgressStateGet = vmProgressProgressState.get();
            }
            // read vm.progress.progressState.get() == ProgressState.Content
            vmProgressProgressStateEqualsProgressStateContent = vmProgressProgressStateGet == ProgressState.Content;
        }
        // fab is shown only with entries and loaded content
        boolean fabShown = ((dirtyFlags & 0x8dL) != 0 && vmSelteRiaNotEmpty) ? vmProgressProgressStateEqualsProgressStateContent : false;
        // The click wrapper never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.fab.setOnClickListener(mCallback3);
        }
        // Shown only when the list has entries and the state is Content; an empty list forces
        // false.
        if ((dirtyFlags & 0x8dL) != 0) {
            BindableAdapter.bindFabShown(this.fab, fabShown);
        }
        // The empty-state button follows list emptiness directly.
        if ((dirtyFlags & 0x89L) != 0) {
            this.noEntriesBinding.setFabVisible(vmSelteRiaIsEmpty);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.noEntriesBinding.setHandler(handler);
        }
        // Hides the whole swipe container unless the state is Content.
        if ((dirtyFlags & 0x8cL) != 0) {
            BindableAdapter.bindGoneUnless(this.swipeRefreshLayout, vmProgressProgressStateEqualsProgressStateContent);
        }
        // Command and listener go in together; either may be null.
        if ((dirtyFlags & 0xc8L) != 0) {
            SwipeRefreshBindingAdapterKt.bindRxRefreshCommand(this.swipeRefreshLayout, refreshCommand, refreshListener);
        }
        // Flushes the included layout after its setters above, within this same pass.
        executeBindingsOn(this.noEntriesBinding);
    }

    /**
     * The single callback id is not checked; with no navigator set, the click does nothing.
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
