/*
 * Binds a second layout of the hunting-ground tabs screen to the same view model and handler, with
 * the same flow of dirty bits, one locked pass and two included bindings. It tracks four
 * observables and never reads the ownGrounds list. emptyContainer is located by id and passed to
 * the base class, but no binding step touches it. Page selection is bound both ways between
 * selectedCount and the pager.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaTabsHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaTabsViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewPagerBindableAdapterKt;
import de.melledor.spo.hunting.shared.models.global.PageState;
import de.melledor.spo.hunting.shared.views.CustomScrollableTabLayout;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPagerKt;

public class FragmentHuntingGroundTabsBindingSw600dpImpl extends FragmentHuntingGroundTabsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots. The progress-bar include sits inside the root in slot 0 and its binding fills
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // last arrays hold the layout resource ids of the included layouts
        sIncludes.setIncludes(0, 
            new String[] {"widget_progress_bar"},
            new int[] {6},
            new int[] {2131624661});
        // The no-entries include sits inside slot 1, the SwipeRefreshLayout, and its binding fills
        // slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"layout_hunting_ground_no_entries"},
            new int[] {5},
            new int[] {2131624369});
        // Three views are found by id and fill slots 7, 8 and 9. Only slot 7 is kept, as
        // emptyContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428484, 7);
        sViewsWithIds.put(2131428268, 8);
        sViewsWithIds.put(2131428729, 9);
    }
    // views
    @Nullable
    public final WidgetProgressBarBinding progressBarBinding;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public final LayoutHuntingGroundNoEntriesBinding noEntriesBinding;
    /* dirty flag mapping
        0x1L: viewModel.selectedCount
        0x2L: viewModel.pageState
        0x4L: viewModel.progress.progressState
        0x8L: viewModel.editable
        0x10L: viewModel
        0x20L: handler
        0x40L: initial bindings
    */
    public long mDirtyFlags = -1L;
    /**
     * Copies the pager's current page into selectedCount, and skips the write when the view model
     * or selectedCount is null. The write raises bit 0x1, which leads to setCurrentItem with that
     * same page.
     */
    public final InverseBindingListener currentPageAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedCount.get()
            //         is viewModel.selectedCount.set((int) currentPage)
            int currentPage = ViewPagerBindableAdapterKt.getCurrentPage(viewPager);
            SelteRiaTabsViewModel viewModel = mViewModel;
            boolean viewModelSelectedCountNotNull = false;
            boolean viewModelNotNull = false;
            ObservableInt viewModelSelectedCount = null;

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                viewModelSelectedCount = viewModel.getSelectedCount();

                viewModelSelectedCountNotNull = (viewModelSelectedCount) != (null);
                if (viewModelSelectedCountNotNull) {
                    viewModelSelectedCount.set(((int) (currentPage)));
                }
            }
        }
    };

    public FragmentHuntingGroundTabsBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills the 10-slot array once; the private constructor casts it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHuntingGroundTabsBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots (0 to 3). Slots 2, 7, 3 and 4 become contentLayout,
        // emptyContainer, tabLayout and viewPager.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[7]
            , (CustomScrollableTabLayout) bindings[3]
            , (SwipeLockableViewPager) bindings[4]
            );
        // emptyContainer gets no tag reset because it comes from the id lookup in slot 7, not from
        // a binding tag.
        this.contentLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBarBinding = (WidgetProgressBarBinding) bindings[6];
        setContainedBinding(this.progressBarBinding);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.swipeRefreshLayout.setTag(null);
        this.noEntriesBinding = (LayoutHuntingGroundNoEntriesBinding) bindings[5];
        setContainedBinding(this.noEntriesBinding);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Replaces the starting value of -1 with the initial bit 0x40 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings (0x51, 0x52, 0x54, 0x58, 0x60, 0x70),
                // so this one bit forces a full recompute.
                mDirtyFlags = 0x40L;
        }
        // Resets both includes, since executeBindings finishes by running them.
        noEntriesBinding.invalidateAll();
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or either include has dirty state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noEntriesBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Same routing as the tabs binding: 101 to setViewModel and 42 to setHandler; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((SelteRiaTabsViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((ISelteRiaTabsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelteRiaTabsViewModel ViewModel) {
        // Bit 0x10 is in the masks 0x51, 0x52, 0x54, 0x58 and 0x70, so a new model has every
        // observable re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ISelteRiaTabsHandler Handler) {
        // Bit 0x20 leads to a re-read of the refresh listener (0x70) and forwards the handler to
        // the no-entries include (0x60).
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    // Marks an observed field dirty; fieldId 0 stands for a change of the whole observable.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots here are 0 selectedCount, 1 pageState, 2 progressState and 3 editable, mapping to
        // bits 0x1, 0x2, 0x4 and 0x8. Slot 0 is handled inline rather than by a helper method.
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
                return onChangeViewModelPageState(fieldId);
            case 2 :
                return onChangeViewModelProgressState(fieldId);
            case 3 :
                return onChangeViewModelTabsVisible(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, marks the bit; any other id returns false.
     */
    public boolean onChangeViewModelPageState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeViewModelProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeViewModelTabsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so changes that arrive mid-pass trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or an observable is null: page 0, false flags, and a null
        // command and listener.
        int viewModelSelectedCount = 0;
        SelteRiaTabsViewModel viewModel = mViewModel;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;
        RxCommand viewModelSelectCommand = null;
        boolean viewModelProgressStateProgressState = false;
        ObservableField<PageState> viewModelPageState = null;
        ProgressState viewModelProgressStateGetValue = null;
        RxCommandProgress viewModelProgress = null;
        ObservableInt viewModelSelectedCount1 = null;
        ISelteRiaTabsHandler handler = mHandler;
        PageState viewModelPageStateGetValue = null;
        SwipeRefreshLayout.OnRefreshListener handlerRefreshListener = null;
        ObservableField<ProgressState> viewModelProgressProgressState = null;
        boolean viewModelTabsVisible = false;
        boolean viewModelPageStateEmpty = false;
        boolean viewModelPageStateNormal = false;
        ObservableBoolean viewModelTabsVisible1 = null;

        // 0x7f covers all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x51 = initial (0x40) | viewModel (0x10) | selectedCount (0x1).
                if ((dirtyFlags & 0x51L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedCount
                            viewModelSelectedCount1 = viewModel.getSelectedCount();
                        }
                        // Moves the slot-0 listener to the current selectedCount, or drops it when
                        // that is null.
                        updateRegistration(0, viewModelSelectedCount1);


                        if (viewModelSelectedCount1 != null) {
                            // read viewModel.selectedCount.get()
                            viewModelSelectedCount = viewModelSelectedCount1.get();
                        }
                }
                // 0x54 = initial | viewModel | progressState (0x4). Only progressState is
                // observed, in slot 2.
                if ((dirtyFlags & 0x54L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.progress
                            viewModelProgress = viewModel.getProgress();
                        }


                        if (viewModelProgress != null) {
                            // read viewModel.progress.progressState
                            viewModelProgressProgressState = viewModelProgress.progressState;
                        }
                        updateRegistration(2, viewModelProgressProgressState);


                        // A null state is unequal to ProgressState.Progress, so loading is false.
                        if (viewModelProgressProgressState != null) {
                            // read viewModel.progress.progressState.get()
                            viewModelProgressStateGetValue = viewModelProgressProgressState.get();
                        }


                        // read viewModel.progress.progressState == ProgressState.Progress
                        viewModelProgressStateProgressState = (viewModelProgressStateGetValue) == (ProgressState.Progress);
                }
                // 0x70 = initial | handler | viewModel, the same condition under which the refresh
                // listener is read.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectCommand
                            viewModelSelectCommand = viewModel.getSelectCommand();
                        }
                }
                // 0x52 = initial | viewModel | pageState (0x2).
                if ((dirtyFlags & 0x52L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pageState
                            viewModelPageState = viewModel.getPageState();
                        }
                        updateRegistration(1, viewModelPageState);


                        // A null pageState makes both the Normal and the Empty flag false.
                        if (viewModelPageState != null) {
                            // read viewModel.pageState.get()
                            viewModelPageStateGetValue = viewModelPageState.get();
                        }


                        // read viewModel.pageState == PageState.Normal
                        viewModelPageStateNormal = (viewModelPageStateGetValue) == (PageState.Normal);
                        // read viewModel.pageState == PageState.Empty
                        viewModelPageStateEmpty = (viewModelPageStateGetValue) == (PageState.Empty);
                }
                // 0x58 = initial | viewModel | editable (0x8), observed in slot 3.
                if ((dirtyFlags & 0x58L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.editable
                            viewModelTabsVisible1 = viewModel.getEditable();
                        }
                        updateRegistration(3, viewModelTabsVisible1);


                        if (viewModelTabsVisible1 != null) {
                            // read viewModel.editable.get()
                            viewModelTabsVisible = viewModelTabsVisible1.get();
                        }
                }
        }
        // A null handler yields a null listener.
        if ((dirtyFlags & 0x70L) != 0) {

                if (handler != null) {
                    // read handler.refreshListener
                    handlerRefreshListener = handler.getRefreshListener();
                }


                // read (handler != null) ? (handler.refreshListener) : (null)
                refreshListener = (handler != null) ? (handlerRefreshListener) : (null);
        }

        // Normal gives true to contentLayout alone, Empty gives true to swipeRefreshLayout alone,
        // and any other state gives false to both.
        if ((dirtyFlags & 0x52L) != 0) {

            BindableAdapter.bindGoneUnless(this.contentLayout, viewModelPageStateNormal);
            BindableAdapter.bindGoneUnless(this.swipeRefreshLayout, viewModelPageStateEmpty);
        }
        // The include applies this flag when it is run at the end of the pass.
        if ((dirtyFlags & 0x54L) != 0) {

            this.progressBarBinding.setLoading(viewModelProgressStateProgressState);
        }
        // The select command and the refresh listener are passed together on every initial, model
        // or handler change.
        if ((dirtyFlags & 0x70L) != 0) {

            SwipeRefreshBindingAdapterKt.bindRxRefreshCommand(this.swipeRefreshLayout, viewModelSelectCommand, refreshListener);
        }
        // 0x60 = initial | handler, so model changes skip the include.
        if ((dirtyFlags & 0x60L) != 0) {

            this.noEntriesBinding.setHandler(handler);
        }
        // The tab layout follows editable and gets false when it is null.
        if ((dirtyFlags & 0x58L) != 0) {

            BindableAdapter.bindGoneUnless(this.tabLayout, viewModelTabsVisible);
        }
        // Initial bit only: swipe is locked and the page listener attached on the first pass and
        // after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            SwipeLockableViewPagerKt.bindSwipeEnabled(this.viewPager, false);
            ViewPagerBindableAdapterKt.setPageChangeListener(this.viewPager, currentPageAttrChanged);
        }
        // On the first pass this runs after the listener was attached above, so any page callback
        // the pager raises for this call reaches currentPageAttrChanged.
        if ((dirtyFlags & 0x51L) != 0) {

            this.viewPager.setCurrentItem(viewModelSelectedCount);
        }
        // Include passes run after their handler and loading flag were set above.
        executeBindingsOn(noEntriesBinding);
        executeBindingsOn(progressBarBinding);
    }
}
