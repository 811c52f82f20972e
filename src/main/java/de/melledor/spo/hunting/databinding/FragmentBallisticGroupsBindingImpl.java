/*
 * Keeps the ballistic-groups screen's views in step with a BallisticGroupsViewModel and passes
 * clicks on to a BallisticGroupsFragmentHandler. Setters and observable callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock, then updates just the views whose inputs changed. Registration slots 0 to 3
 * observe the view model's group entries, list state, groups list and current group index, and
 * pagerPositionListener writes the pager's page back to that index. Click listeners and the page
 * listener are attached only on a full invalidation, which the constructor triggers.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.ballistic.fragments.handlers.BallisticGroupsFragmentHandler;
import de.melledor.spo.hunting.ballistic.fragments.tabs.FragmentCallback;
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel;
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticGroupsViewModel;
import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewPagerBindableAdapterKt;
import de.melledor.spo.hunting.shared.models.global.ListState;
import de.melledor.spo.hunting.shared.views.AutoResizeTextView;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;
import de.melledor.spo.hunting.shared.views.InterceptableSwipeRefreshLayout;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPagerKt;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

/**
 * The bits of mDirtyFlags are 0x1 group entries, 0x2 list state, 0x4 groups, 0x8 current index,
 * 0x10 view model, 0x20 handler and 0x40 full rebind. Higher bits are set only inside
 * executeBindings, to record branch outcomes for the current pass.
 */
public class FragmentBallisticGroupsBindingImpl extends FragmentBallisticGroupsBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots 11 to 15 of the array built by mapBindings; these views are fetched
     * by index but receive no bound values.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427713, 11);
        sViewsWithIds.put(2131428640, 12);
        sViewsWithIds.put(2131427980, 13);
        sViewsWithIds.put(2131427524, 14);
        sViewsWithIds.put(2131427979, 15);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final ImageView mboundView7;
    @NonNull
    public final ConstraintLayout mboundView8;
    // click callbacks
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback1;
    /**
     * Two-way listener for the pager position; executeBindings attaches it only when bit 0x40 is
     * set, so it stays attached across later partial rebinds.
     */
    public final InverseBindingListener pagerPositionListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes the pager's current page back to viewModel.currentGroupIndex
            int i = ViewPagerBindableAdapterKt.getCurrentPage(viewPager);
            // With no view model or no index observable the page change is dropped, so the pager
            // and the index can differ until the next bind.
            BallisticGroupsViewModel viewModelObj = mViewModel;
            if ((viewModelObj != null)) {
                ObservableInt viewModelPosition = viewModelObj.getCurrentGroupIndex();
                if ((viewModelPosition != null)) {
                    viewModelPosition.set(i);
                }
            }
        }
    };

    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with 0x40,
     * which falls inside every mask tested in executeBindings, so the first pass binds every view.
     */
    public long mDirtyFlags = -1L;

    /**
     * The array has 16 slots: slots 0 to 10 hold views with bindings, and slots 11 to 15 hold the
     * views listed in sViewsWithIds.
     */
    public FragmentBallisticGroupsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentBallisticGroupsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (IconScaleCenterFab) bindings[10]
                , (IconScaleCenterFab) bindings[9]
                , (RecyclerView) bindings[6]
                , (SwipeLockableViewPager) bindings[3]
                , (ObservableListDotsIndicator) bindings[4]
                , (NestedScrollView) bindings[2]
                , null
                , (Button) bindings[5]
                , null
                , (InterceptableSwipeRefreshLayout) bindings[0]
        );
        final Barrier barrier = (Barrier) bindings[14];
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[11];
        final ImageView imageFooterView = (ImageView) bindings[15];
        final ImageView imageHeaderView = (ImageView) bindings[13];
        final AutoResizeTextView titleView = (AutoResizeTextView) bindings[12];
        this.fab.setTag(null);
        this.fabAdd.setTag(null);
        this.recyclerView.setTag(null);
        this.viewPager.setTag(null);
        this.dotsIndicator.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.nestedScrollView.setTag(null);
        this.button.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view under a fixed resource key, so the binding can be
        // found again from the root.
        root.setTag(2131427809, this);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The three ids given to OnClickListener here are the sourceId values that onCallbackClick
        // switches on: 1 for button, 2 for fabAdd and 3 for fab, as wired in executeBindings.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Must run after the callbacks exist, because the bind pass it schedules hands them to the
        // views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Plain assignment, not OR, discards any pending bits; 0x40 alone is enough because every
        // section's mask includes it.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, that is, after a setter or
     * observable change and before executeBindings clears the bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 101 goes to setViewModel and 42 to setHandler, matching the ids
     * each setter passes to notifyPropertyChanged. Any other id returns false and changes nothing,
     * and a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((BallisticGroupsViewModel) variable);
        } else if (42 == variableId) {
            setHandler((BallisticGroupsFragmentHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 feeds only the 0x70 section, so a new handler refreshes the tab given to the
     * refresh command. The click callbacks read mHandler at click time and need no rebind.
     */
    @Override
    public final void setHandler(@Nullable BallisticGroupsFragmentHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    /**
     * Bit 0x10 lies in every section's mask, so a new view model, or null, re-reads all of its
     * observables and moves the registrations in slots 0 to 3 to the new instance.
     */
    @Override
    public final void setViewModel(@Nullable BallisticGroupsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Called when an observable registered in slot localFieldId changes; the slot numbers are
     * those passed to updateRegistration in executeBindings. Returning true marks the binding
     * dirty so a rebind follows, while an unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ObservableArrayList viewModelGroupEntries = (ObservableArrayList) object;
                // Only field id 0 counts as a change here, the same rule that the three onChange
                // helpers below apply with their own bits.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableField viewModelListState = (ObservableField) object;
                return onChangeViewModelListState(fieldId);
            }
            case 2: {
                ObservableArrayList viewModelGroups = (ObservableArrayList) object;
                return onChangeViewModelGroups(fieldId);
            }
            case 3: {
                ObservableInt viewModelPosition = (ObservableInt) object;
                return onChangeViewModelPosition(fieldId);
            }
        }
        return false;
    }

    /**
     * Bit 0x2 reruns the sections masked by 0x52 and 0x56: pager swiping, dots visibility, the
     * button, refresh enabling and the fab condition.
     */
    public final boolean onChangeViewModelListState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 reruns only the 0x58 section, which moves the pager and the dots selection to the
     * index.
     */
    public final boolean onChangeViewModelPosition(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reruns the 0x54 and 0x56 sections: the dots count, fab and fabAdd, and the choice
     * between the empty view and the scroll view.
     */
    public final boolean onChangeViewModelGroups(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block that tests dirtyFlags against a mask computes or applies values for the inputs in
     * that mask, so a change touches only the views that depend on it.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Because the bits are taken and cleared under the lock, a change that arrives while views
        // are being bound sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGroupEntriesEmptyViewVisibility = 0;
        boolean viewModelGroupEntriesNotEmpty = false;
        ObservableArrayList<IBallisticProfileModel> viewModelGroupEntries = null;
        int viewModelGroupEntriesSize = 0;
        int viewModelListStateEmptyHasProfilesViewVisibility = 0;
        boolean viewModelListStateIsNormal = false;
        boolean viewModelListStateNotNormal = false;
        ObservableField<ListState> viewModelListState = null;
        ListState viewModelListStateInt0 = null;
        BallisticGroupsViewModel viewModel = mViewModel;
        RxCommand viewModelLoadGroupsCommand = null;
        int viewModelListStateNormalFabAddPrimaryVisibility = 0;
        int viewModelPosition = 0;
        BallisticGroupsFragmentHandler handler = mHandler;
        FragmentCallback viewModelLoadGroupsCommandTab = null;
        int viewModelGroupsSize = 0;
        boolean viewModelGroupsSizeInt0 = false;
        int viewModelIdSharedPrimary = 0;
        ObservableArrayList<BallisticGroupModel> viewModelGroups = null;
        boolean viewModelGroupsNotEmpty = false;
        boolean viewModelGroupsNotEmptyAndListStateNormal = false;
        ObservableInt viewModelPosition1 = null;
        int viewModelGroupsEmptyViewVisibility = 0;

        // 0x7f is the union of all seven input bits, so a pass with none of them set skips every
        // computation.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                if ((viewModel) != null) {
                    viewModelGroupEntries = viewModel.getGroupEntries();
                }
                // Slot 0 is re-registered each time this block runs, so it follows whichever list
                // the current view model returns, including none.
                updateRegistration(0, viewModelGroupEntries);


                // A missing list counts as size 0 and so shows the empty views.
                viewModelGroupEntriesSize = viewModelGroupEntries != null ? viewModelGroupEntries.size() : 0;


                viewModelGroupEntriesNotEmpty = (viewModelGroupEntriesSize) > (0);
                if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModelGroupEntriesNotEmpty) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }


                // With three entries, recyclerView and mboundView7 become VISIBLE and mboundView8
                // GONE; zero entries or no view model give the reverse.
                viewModelGroupEntriesEmptyViewVisibility = viewModelGroupEntriesNotEmpty ? View.GONE : View.VISIBLE;
                viewModelListStateEmptyHasProfilesViewVisibility = viewModelGroupEntriesNotEmpty ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x52L) != 0) {

                if ((viewModel) != null) {
                    viewModelListState = viewModel.listState;
                }
                updateRegistration(1, viewModelListState);


                if ((viewModelListState) != null) {
                    viewModelListStateInt0 = viewModelListState.get();
                }


                // With no view model or an unset state the value is null, so IsNormal is false and
                // NotNormal is true: swiping and refresh are disabled and the dots become
                // INVISIBLE.
                viewModelListStateNotNormal = (viewModelListStateInt0) != (ListState.Normal);


                viewModelListStateIsNormal = (viewModelListStateInt0) == (ListState.Normal);
                if ((dirtyFlags & 0x52L) != 0) {
                    if (viewModelListStateIsNormal) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                viewModelListStateNormalFabAddPrimaryVisibility = viewModelListStateIsNormal ? View.VISIBLE : View.INVISIBLE;
            }

            if ((dirtyFlags & 0x56L) != 0) {

                if ((viewModel) != null) {
                    viewModelGroups = viewModel.getGroups();
                }
                updateRegistration(2, viewModelGroups);


                viewModelGroupsSize = viewModelGroups != null ? viewModelGroups.size() : 0;


                // Bit 0x1000 records that groups exist, so the block further down re-reads the
                // list state needed for the fab condition.
                viewModelGroupsNotEmpty = (viewModelGroupsSize) > (0);
                if ((dirtyFlags & 0x56L) != 0) {
                    if (viewModelGroupsNotEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // This nested check uses 0x54 because these values matter only when the groups,
                // the view model or a full rebind changed, not when only the list state changed.
                if ((dirtyFlags & 0x54L) != 0) {
                    if (viewModelGroupsNotEmpty) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    }
                }

                if ((dirtyFlags & 0x54L) != 0) {
                    viewModelIdSharedPrimary = viewModelGroupsNotEmpty ? View.VISIBLE : View.GONE;
                    viewModelGroupsEmptyViewVisibility = viewModelGroupsNotEmpty ? View.GONE : View.VISIBLE;
                }
                // An empty groups list gives true here, so fabAdd gets true while fab gets false;
                // one or more groups give false.
                viewModelGroupsSizeInt0 = (dirtyFlags & 0x54L) != 0 && (viewModelGroupsSize) == (0);
            }

            // The command is read whenever the view model or handler changes, because
            // bindRxRefreshCommand always takes it together with the handler's tab.
            if ((dirtyFlags & 0x70L) != 0) {

                if ((viewModel) != null) {
                    viewModelLoadGroupsCommand = viewModel.getLoadGroupsCommand();
                }
            }

            // The index is read as a plain int; with no view model it stays 0, so the pager and
            // the dots move to the first page.
            if ((dirtyFlags & 0x58L) != 0) {

                if ((viewModel) != null) {
                    viewModelPosition1 = viewModel.getCurrentGroupIndex();
                }
                updateRegistration(3, viewModelPosition1);


                if ((viewModelPosition1) != null) {
                    viewModelPosition = viewModelPosition1.get();
                }
            }
        }

        // With no handler the tab stays null and is passed to bindRxRefreshCommand as null.
        if ((dirtyFlags & 0x70L) != 0) {

            if ((handler) != null) {
                viewModelLoadGroupsCommandTab = handler.getTab();
            }
        }

        // groups are not empty: the list state is needed for the fab condition
        if ((dirtyFlags & 0x1000L) != 0) {

            // If only the groups changed, the 0x52 block did not run, so the list state is fetched
            // and registered here to compute the fab condition from its current value.
            if ((viewModel) != null) {
                viewModelListState = viewModel.listState;
            }
            updateRegistration(1, viewModelListState);


            // When the view model has no list state observable, the fallback value is null as
            // well, so the comparison yields false.
            viewModelListStateIsNormal = ((viewModelListState) != null ? viewModelListState.get() : viewModelListStateInt0) == (ListState.Normal);
            if ((dirtyFlags & 0x52L) != 0) {
                if (viewModelListStateIsNormal) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        if ((dirtyFlags & 0x56L) != 0) {
            // With two groups and state Normal this gives true and fab is shown; with no groups it
            // gives false without consulting the state.
            viewModelGroupsNotEmptyAndListStateNormal = viewModelGroupsNotEmpty ? viewModelListStateIsNormal : false;
        }

        // Listeners are set only on a full rebind, so the view model or handler can be swapped
        // without re-attaching them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.fab.setOnClickListener(mCallback3);
            this.fabAdd.setOnClickListener(mCallback2);
            ViewPagerBindableAdapterKt.setPageChangeListener(this.viewPager, pagerPositionListener);
            this.button.setOnClickListener(mCallback1);
        }
        // The 0x56 mask includes the list state bit because the fab condition depends on both the
        // groups and the state.
        if ((dirtyFlags & 0x56L) != 0) {

            BindableAdapter.bindFabShown(this.fab, viewModelGroupsNotEmptyAndListStateNormal);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            BindableAdapter.bindFabShown(this.fabAdd, viewModelGroupsSizeInt0);
            this.dotsIndicator.setCount(viewModelGroupsSize);
            this.mboundView1.setVisibility(viewModelGroupsEmptyViewVisibility);
            this.nestedScrollView.setVisibility(viewModelIdSharedPrimary);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.recyclerView.setVisibility(viewModelListStateEmptyHasProfilesViewVisibility);
            this.mboundView7.setVisibility(viewModelListStateEmptyHasProfilesViewVisibility);
            this.mboundView8.setVisibility(viewModelGroupEntriesEmptyViewVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.viewPager.setCurrentItem(viewModelPosition);
            this.dotsIndicator.setSelected(viewModelPosition);
        }
        // These four bindings depend only on the list state, so they share the 0x52 mask.
        if ((dirtyFlags & 0x52L) != 0) {

            SwipeLockableViewPagerKt.bindSwipeEnabled(this.viewPager, viewModelListStateIsNormal);
            this.dotsIndicator.setVisibility(viewModelListStateNormalFabAddPrimaryVisibility);
            BindableAdapter.bindGoneUnless(this.button, viewModelListStateNotNormal);
            this.refreshLayout.setEnabled(viewModelListStateIsNormal);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            SwipeRefreshBindingAdapterKt.bindRxRefreshCommand(this.refreshLayout, viewModelLoadGroupsCommand, viewModelLoadGroupsCommandTab);
        }
    }

    // click callbacks by source id
    @Override
    public final void onCallbackClick(int sourceId) {
        // sourceId is the id given to each OnClickListener in the constructor. Each case reads
        // mHandler at click time and does nothing if no handler is set.
        switch (sourceId) {
            // Source 1 is the button.
            case 1: {
                BallisticGroupsFragmentHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openEditGroupDialog();
                }
                break;
            }
            // Source 2 is fabAdd.
            case 2: {
                BallisticGroupsFragmentHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openCreateGroupDialog();
                }
                break;
            }
            // Source 3 is fab.
            case 3: {
                BallisticGroupsFragmentHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.navigateToGroupEntries();
                }
                break;
            }
        }
    }
}
