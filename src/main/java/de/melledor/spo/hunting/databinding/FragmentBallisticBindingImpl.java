/*
 * Binds the ballistic root fragment layout to a BallisticMainTabsViewModel and a
 * BallisticRootFragmentHandler. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, rereads only
 * the view model values whose masks match and pushes them into the views and the two included
 * bindings. Each observable it reads is registered in a numbered slot, so later changes come back
 * through onFieldChange as another dirty bit. The view pager closes the loop by writing its
 * current page back into the view model's tab position.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.fragments.handlers.BallisticRootFragmentHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticMainTabsViewModel;
import de.melledor.spo.hunting.command.deferred.Command;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewPagerBindableAdapterKt;
import de.melledor.spo.hunting.shared.models.global.ListState;
import de.melledor.spo.hunting.shared.models.global.PageState;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPagerKt;

public class FragmentBallisticBindingImpl extends FragmentBallisticBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: the root at 0 includes the progress bar layout into slot 6, and the
        // swipe refresh layout at 2 includes the no-profile layout into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"widget_progress_bar"},
            new int[] {6},
            new int[] {R.layout.widget_progress_bar});
        sIncludes.setIncludes(2, 
            new String[] {"layout_ballistic_no_profile"},
            new int[] {5},
            new int[] {R.layout.layout_ballistic_no_profile});
        // Slots for views the base class exposes by id but which executeBindings never touches.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.separatorView, 8);
    }
    // writes the page shown by the view pager back into viewModel.tabPosition
    public final InverseBindingListener viewPagerCurrentPageChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int currentPage = ViewPagerBindableAdapterKt.getCurrentPage(viewPager);
            // Reads the field at call time, so a page change after setViewModel(null) is dropped.
            // ObservableInt.set ignores a value equal to the stored one, so the rebind that moves
            // the pager to the same page ends the round trip.
            BallisticMainTabsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableInt viewModelTabPosition = viewModel.getTabPosition();
                if (viewModelTabPosition != null) {
                    viewModelTabPosition.set(currentPage);
                }
            }
        }
    };
    @Nullable
    public final LayoutBallisticNoProfileBinding mboundView5;

    public FragmentBallisticBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBallisticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (WidgetProgressBarBinding) bindings[6]
            , (SwipeRefreshLayout) bindings[2]
            , (View) bindings[8]
            , (SwipeLockableViewPager) bindings[4]
            );
        this.contentLayout.setTag(null);
        this.chartContainer.setTag(null);
        // Makes the included progress bar binding a child of this one.
        setContainedBinding(this.progressBar);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView5 = (LayoutBallisticNoProfileBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.swipeRefresh.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone matches every mask in executeBindings, so a
                // full pass rereads and rebinds everything whatever bits were set before.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so the next pass refreshes them through
        // executeBindingsOn.
        mboundView5.invalidateAll();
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
        // Pending work in either included binding counts as pending here, since executeBindings
        // flushes both.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101 and 42 are the same ids the setters pass to notifyPropertyChanged; any other id is
        // ignored and reported as false.
        if (101 == variableId) {
            setViewModel((BallisticMainTabsViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((BallisticRootFragmentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BallisticMainTabsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in the tab, command, page state and list state masks, so a new view
            // model rereads all of them, but it is not in 0xc0, the handler mask.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
    @Override
    public final void setHandler(@Nullable BallisticRootFragmentHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x40 only reaches 0xe2, which refetches the refresh listener, and 0xc0, which
            // passes the handler to the no-profile binding.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one dirty bit: 0 tab position 0x1, 1 isExecuting 0x2, 2 page state
        // 0x4, 3 progress bar 0x8, 4 list state 0x10. Only fieldId 0, which plain observables such
        // as ObservableInt and ObservableField report on any change, sets a bit; a true result
        // makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelLoadProfilesCommandIsExecuting(fieldId);
            case 2 :
                return onChangeViewModelPageState(fieldId);
            case 3 :
                return onChangeProgressBar(fieldId);
            case 4 :
                return onChangeViewModelListState(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLoadProfilesCommandIsExecuting(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPageState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgressBar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelListState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BallisticMainTabsViewModel viewModel = mViewModel;
        BallisticRootFragmentHandler handler = mHandler;
        int viewModelTabPositionGet;
        boolean viewModelLoadProfilesCommandIsExecuting;
        boolean viewModelPageStateNormal;
        boolean viewModelPageStateEmpty;
        boolean viewModelPageStateInitial;
        boolean viewModelListStateNormal;

        // 0xf7 is every low bit except 0x8, so a progress bar change alone skips all reads and
        // leaves the defaults.
        if ((dirtyFlags & 0xf7L) != 0) {
            // 0xa1 is tab position, view model or full invalidation. Example: setViewModel sets
            // 0x20, 0x20 & 0xa1 is non-zero, so the new model's tab position is read and
            // registered in slot 0.
            if ((dirtyFlags & 0xa1L) != 0) {
                // read viewModel.tabPosition
                ObservableInt viewModelTabPosition = viewModel != null ? viewModel.getTabPosition() : null;
                // Registering replaces the observable held in slot 0, so the previous view model's
                // tab position stops reporting changes.
                updateRegistration(0, viewModelTabPosition);
                // read viewModel.tabPosition.get()
                viewModelTabPositionGet = viewModelTabPosition != null ? viewModelTabPosition.get() : 0;
            } else {
                viewModelTabPositionGet = 0;
            }
            // 0xe2 also holds the handler bit 0x40 because this state is bound together with the
            // handler's refresh listener.
            if ((dirtyFlags & 0xe2L) != 0) {
                // read viewModel.loadProfilesCommand
                Command viewModelLoadProfilesCommand = viewModel != null ? viewModel.getLoadProfilesCommand() : null;
                ObservableBoolean isExecuting = viewModelLoadProfilesCommand != null ? viewModelLoadProfilesCommand.isExecuting : null;
                updateRegistration(1, isExecuting);
                // read viewModel.loadProfilesCommand.isExecuting
                viewModelLoadProfilesCommandIsExecuting = isExecuting != null ? isExecuting.get() : false;
            } else {
                viewModelLoadProfilesCommandIsExecuting = false;
            }
            // A null view model or page state yields a null value, so all three page flags come
            // out false.
            if ((dirtyFlags & 0xa4L) != 0) {
                // read viewModel.pageState
                ObservableField<PageState> viewModelPageState = viewModel != null ? viewModel.pageState : null;
                updateRegistration(2, viewModelPageState);
                // read viewModel.pageState.get()
                PageState viewModelPageStateGetValue = viewModelPageState != null ? viewModelPageState.get() : null;
                viewModelPageStateNormal = viewModelPageStateGetValue == PageState.Normal;
                viewModelPageStateEmpty = viewModelPageStateGetValue == PageState.Empty;
                viewModelPageStateInitial = viewModelPageStateGetValue == PageState.Initial;
            } else {
                viewModelPageStateEmpty = false;
                viewModelPageStateInitial = false;
                viewModelPageStateNormal = false;
            }
            // A null list state compares unequal to ListState.Normal, which disables swipe refresh
            // below.
            if ((dirtyFlags & 0xb0L) != 0) {
                // read viewModel.listState
                ObservableField<ListState> viewModelListState = viewModel != null ? viewModel.listState : null;
                updateRegistration(4, viewModelListState);
                // read (viewModel.listState.get()) == (ListState.Normal)
                viewModelListStateNormal = (viewModelListState != null ? viewModelListState.get() : null) == ListState.Normal;
            } else {
                viewModelListStateNormal = false;
            }
        } else {
            viewModelListStateNormal = false;
            viewModelTabPositionGet = 0;
            viewModelLoadProfilesCommandIsExecuting = false;
            viewModelPageStateEmpty = false;
            viewModelPageStateInitial = false;
            viewModelPageStateNormal = false;
        }
        // The refresh listener is fetched only when the 0xe2 mask matched; a null handler gives a
        // null listener.
        long refreshDirtyFlags = dirtyFlags & 0xe2L;
        SwipeRefreshLayout.OnRefreshListener handlerOnRefreshListener =
                refreshDirtyFlags != 0 && handler != null ? handler.getRefreshListener() : null;
        if ((dirtyFlags & 0xa4L) != 0) {
            // The same page state read feeds three views: Normal goes to the content layout,
            // Initial to the progress bar's failed state and Empty to the swipe refresh layout.
            BindableAdapter.bindGoneUnless(this.contentLayout, viewModelPageStateNormal);
            // 48dp top margin while the page is in its normal state
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.chartContainer.getLayoutParams();
            // Converts 48dp to pixels for the current screen, e.g. 96 px at density 2.0; the int
            // cast drops any fraction.
            float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0f,
                    this.chartContainer.getContext().getResources().getDisplayMetrics());
            layoutParams.topMargin = viewModelPageStateNormal ? (int) applyDimension : 0;
            // Setting the params back makes the layout apply the changed margin.
            this.chartContainer.setLayoutParams(layoutParams);
            this.progressBar.setFailed(viewModelPageStateInitial);
            BindableAdapter.bindGoneUnless(this.swipeRefresh, viewModelPageStateEmpty);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // 0xc0 is the handler bit or full invalidation; a new view model alone does not reset
            // the included binding's handler.
            this.mboundView5.setHandler(handler);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // Enabled only for ListState.Normal; any other state, a null list state or a null view
            // model disables pull to refresh.
            this.swipeRefresh.setEnabled(viewModelListStateNormal);
        }
        if (refreshDirtyFlags != 0) {
            // isExecuting and the listener go to the adapter in one call, so a change to either
            // rebinds both.
            SwipeRefreshBindingAdapterKt.bindRefreshing(this.swipeRefresh, viewModelLoadProfilesCommandIsExecuting, handlerOnRefreshListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Moves the pager to the stored tab, 0 when the view model or its tab position is
            // null.
            this.viewPager.setCurrentItem(viewModelTabPositionGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The page change listener and the swipe setting are applied only on full
            // invalidation, never on later partial passes.
            ViewPagerBindableAdapterKt.setPageChangeListener(this.viewPager, viewPagerCurrentPageChanged);
            SwipeLockableViewPagerKt.bindSwipeEnabled(this.viewPager, false);
        }
        // Flushes the included bindings in this same pass, after their inputs were set above.
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.progressBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTabPosition()
        flag 1 (0x2L): viewModel.getLoadProfilesCommand().isExecuting
        flag 2 (0x4L): viewModel.pageState
        flag 3 (0x8L): progressBar
        flag 4 (0x10L): viewModel.listState
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): handler
        flag 7 (0x80L): null
    flag mapping end*/
}
