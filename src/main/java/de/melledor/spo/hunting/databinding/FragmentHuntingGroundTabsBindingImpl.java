/*
 * Binds the default hunting-ground tabs layout to a SelteRiaTabsViewModel and an
 * ISelteRiaTabsHandler. Setters and observable callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes those bits, re-reads just the view-model values whose bits
 * are set, moves its listeners onto the observables it read, and pushes the results into the views
 * and the two included bindings. The pager is bound both ways: selectedCount moves the pager, and
 * page changes flow back through currentPageAttrChanged. Every read or write of mDirtyFlags is
 * done inside synchronized(this).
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
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaTabsHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaTabsViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewPagerBindableAdapterKt;
import de.melledor.spo.hunting.shared.models.global.PageState;
import de.melledor.spo.hunting.shared.views.CustomScrollableTabLayout;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPagerKt;

public class FragmentHuntingGroundTabsBindingImpl extends FragmentHuntingGroundTabsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots. setIncludes(0, ...) places the progress-bar include inside the
        // RelativeLayout in slot 0, and its binding lands in slot 7, which the constructor casts
        // from bindings[7].
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // last arrays hold the layout resource ids of the included layouts
        sIncludes.setIncludes(0, 
            new String[] {"widget_progress_bar"},
            new int[] {7},
            new int[] {2131624661});
        // The no-entries include sits inside slot 2, the SwipeRefreshLayout, and its binding fills
        // slot 6.
        sIncludes.setIncludes(2, 
            new String[] {"layout_hunting_ground_no_entries"},
            new int[] {6},
            new int[] {2131624369});
        // These two views are found by id rather than by binding tag and fill slots 8 and 9; the
        // constructor stores neither of them.
        sViewsWithIds = new SparseIntArray();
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
        0x1L: viewModel.ownGrounds
        0x2L: viewModel.selectedCount
        0x4L: viewModel.pageState
        0x8L: viewModel.progress.progressState
        0x10L: viewModel.editable
        0x20L: viewModel
        0x40L: handler
        0x80L: initial bindings
    */
    public long mDirtyFlags = -1L;
    /**
     * Pager-to-model half of the two-way page binding. It reads the pager's current page and
     * stores it in selectedCount, and does nothing when the view model or its selectedCount is
     * null. The write raises bit 0x2, so the next pass calls setCurrentItem with the page the
     * pager already shows.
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

    public FragmentHuntingGroundTabsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and fills a 10-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHuntingGroundTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, matching the updateRegistration indices 0 to 4 in
        // executeBindings. Slots 3, 1, 4 and 5 become contentLayout, emptyContainer, tabLayout and
        // viewPager.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (CustomScrollableTabLayout) bindings[4]
            , (SwipeLockableViewPager) bindings[5]
            );
        // Clears the tags mapBindings used to locate each bound view.
        this.contentLayout.setTag(null);
        this.emptyContainer.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers each include as a child binding of this one.
        this.progressBarBinding = (WidgetProgressBarBinding) bindings[7];
        setContainedBinding(this.progressBarBinding);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.swipeRefreshLayout.setTag(null);
        this.noEntriesBinding = (LayoutHuntingGroundNoEntriesBinding) bindings[6];
        setContainedBinding(this.noEntriesBinding);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Replaces the field's starting value of -1 (all bits set) with just the initial bit, and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The initial bit alone is enough, because 0x80 is part of every mask in executeBindings.
        // For example, 0xa1 & 0x80 is nonzero, so the first pass recomputes every value.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The includes are reset too, because executeBindings ends by running their own passes.
        noEntriesBinding.invalidateAll();
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding or either include still has dirty state.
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
     * Id 101 routes to setViewModel and id 42 to setHandler. Any other id returns false and
     * changes nothing. A value of the wrong type for a known id fails with ClassCastException.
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
        // The field is stored before bit 0x20 is set. That bit is in every view-model mask (0xa1,
        // 0xa2, 0xa4, 0xa8, 0xb0, 0xe0), so the next pass re-reads every observable of the new
        // model and re-registers on it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ISelteRiaTabsHandler Handler) {
        // Bit 0x40 leads to a re-read of the refresh listener (mask 0xe0) and forwards the handler
        // to the no-entries binding (mask 0xc0).
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    // Marks an observed field dirty; fieldId 0 stands for a change of the whole observable.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 ownGrounds, 1 selectedCount, 2
        // pageState, 3 progressState, 4 editable. These map to bits 0x1 up to 0x10. Returning true
        // lets the base class schedule a rebind.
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
                return onChangeViewModelSelectedCount(fieldId);
            case 2 :
                return onChangeViewModelPageState(fieldId);
            case 3 :
                return onChangeViewModelProgressState(fieldId);
            case 4 :
                return onChangeViewModelTabsVisible(fieldId);
        }
        return false;
    }
    /**
     * Any nonzero fieldId is a sub-property change this binding does not read, so it is ignored
     * and false is returned.
     */
    public boolean onChangeViewModelSelectedCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeViewModelPageState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeViewModelProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 4, the editable observable, which drives the tab layout.
     */
    public boolean onChangeViewModelTabsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the bits and clears them under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever the view model or any observable on a path is
        // null: page 0, false for every flag, and a null command and listener.
        int viewModelSelectedCount = 0;
        ObservableArrayList<HuntingGroundViewModel> viewModelOwnGrounds = null;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;
        RxCommand viewModelSelectCommand = null;
        boolean viewModelProgressStateProgressState = false;
        SelteRiaTabsViewModel viewModel = mViewModel;
        boolean viewModelTabsVisible = false;
        ObservableField<PageState> viewModelPageState = null;
        ProgressState viewModelProgressStateGetValue = null;
        RxCommandProgress viewModelProgress = null;
        boolean viewModelOwnGroundsIsEmpty = false;
        ObservableInt viewModelSelectedCount1 = null;
        ISelteRiaTabsHandler handler = mHandler;
        PageState viewModelPageStateGetValue = null;
        SwipeRefreshLayout.OnRefreshListener handlerRefreshListener = null;
        ObservableField<ProgressState> viewModelProgressProgressState = null;
        boolean viewModelPageStateEmpty = false;
        boolean viewModelPageStateNormal = false;
        ObservableBoolean viewModelTabsVisible1 = null;

        // 0xff covers every bit; no view-model value is read unless at least one is set.
        if ((dirtyFlags & 0xffL) != 0) {

                // 0xa1 = initial (0x80) | viewModel (0x20) | ownGrounds (0x1).
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ownGrounds
                            viewModelOwnGrounds = viewModel.getOwnGrounds();
                        }
                        // Registration runs even with a null list. It moves the slot-0 listener
                        // from any previous list to the current one, or drops it when the list is
                        // null.
                        updateRegistration(0, viewModelOwnGrounds);


                        // A null list leaves isEmpty false.
                        if (viewModelOwnGrounds != null) {
                            // read viewModel.ownGrounds.empty
                            viewModelOwnGroundsIsEmpty = viewModelOwnGrounds.isEmpty();
                        }
                }
                // 0xa2 = initial | viewModel | selectedCount (0x2).
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedCount
                            viewModelSelectedCount1 = viewModel.getSelectedCount();
                        }
                        updateRegistration(1, viewModelSelectedCount1);


                        if (viewModelSelectedCount1 != null) {
                            // read viewModel.selectedCount.get()
                            viewModelSelectedCount = viewModelSelectedCount1.get();
                        }
                }
                // 0xa8 = initial | viewModel | progressState (0x8). Only progress.progressState is
                // observed, in slot 3; getProgress itself is read again only when this mask fires.
                if ((dirtyFlags & 0xa8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.progress
                            viewModelProgress = viewModel.getProgress();
                        }


                        if (viewModelProgress != null) {
                            // read viewModel.progress.progressState
                            viewModelProgressProgressState = viewModelProgress.progressState;
                        }
                        updateRegistration(3, viewModelProgressProgressState);


                        // A null progress state stays null and is unequal to
                        // ProgressState.Progress, so loading is false.
                        if (viewModelProgressProgressState != null) {
                            // read viewModel.progress.progressState.get()
                            viewModelProgressStateGetValue = viewModelProgressProgressState.get();
                        }


                        // read viewModel.progress.progressState == ProgressState.Progress
                        viewModelProgressStateProgressState = (viewModelProgressStateGetValue) == (ProgressState.Progress);
                }
                // 0xe0 = initial | handler | viewModel. The select command is read on handler
                // changes too, because it goes into the same adapter call as the handler's refresh
                // listener.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectCommand
                            viewModelSelectCommand = viewModel.getSelectCommand();
                        }
                }
                // 0xa4 = initial | viewModel | pageState (0x4).
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pageState
                            viewModelPageState = viewModel.getPageState();
                        }
                        updateRegistration(2, viewModelPageState);


                        // A null pageState, or a null value inside it, makes both the Normal and
                        // the Empty flag false.
                        if (viewModelPageState != null) {
                            // read viewModel.pageState.get()
                            viewModelPageStateGetValue = viewModelPageState.get();
                        }


                        // read viewModel.pageState == PageState.Normal
                        viewModelPageStateNormal = (viewModelPageStateGetValue) == (PageState.Normal);
                        // read viewModel.pageState == PageState.Empty
                        viewModelPageStateEmpty = (viewModelPageStateGetValue) == (PageState.Empty);
                }
                // 0xb0 = initial | viewModel | editable (0x10). Slot 4 holds the editable
                // observable, whose changes arrive through onChangeViewModelTabsVisible.
                if ((dirtyFlags & 0xb0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.editable
                            viewModelTabsVisible1 = viewModel.getEditable();
                        }
                        updateRegistration(4, viewModelTabsVisible1);


                        if (viewModelTabsVisible1 != null) {
                            // read viewModel.editable.get()
                            viewModelTabsVisible = viewModelTabsVisible1.get();
                        }
                }
        }
        // Same 0xe0 mask as the select command, so the command and the listener reach the refresh
        // adapter as a pair. A null handler gives a null listener.
        if ((dirtyFlags & 0xe0L) != 0) {

                if (handler != null) {
                    // read handler.refreshListener
                    handlerRefreshListener = handler.getRefreshListener();
                }


                // read (handler != null) ? (handler.refreshListener) : (null)
                refreshListener = (handler != null) ? (handlerRefreshListener) : (null);
        }

        // contentLayout gets true only for PageState.Normal, and swipeRefreshLayout only for
        // PageState.Empty. With Empty, for example, contentLayout gets false and
        // swipeRefreshLayout gets true; any other state gives false to both.
        if ((dirtyFlags & 0xa4L) != 0) {

            BindableAdapter.bindGoneUnless(this.contentLayout, viewModelPageStateNormal);
            BindableAdapter.bindGoneUnless(this.swipeRefreshLayout, viewModelPageStateEmpty);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // emptyContainer gets true only when ownGrounds is non-null and empty.
            BindableAdapter.bindGoneUnless(this.emptyContainer, viewModelOwnGroundsIsEmpty);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Sets the loading flag on the progress-bar include; it takes effect when
            // executeBindingsOn runs that include at the end of this pass.
            this.progressBarBinding.setLoading(viewModelProgressStateProgressState);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Both arguments may be null here.
            SwipeRefreshBindingAdapterKt.bindRxRefreshCommand(this.swipeRefreshLayout, viewModelSelectCommand, refreshListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // 0xc0 = initial | handler, so a view-model change leaves the no-entries include
            // untouched.
            this.noEntriesBinding.setHandler(handler);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // The tab layout follows viewModel.editable and gets false when it is null.
            BindableAdapter.bindGoneUnless(this.tabLayout, viewModelTabsVisible);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Model-to-pager half of the two-way binding. A null selectedCount moves the pager to
            // page 0.
            this.viewPager.setCurrentItem(viewModelSelectedCount);
        }
        // Runs only on the initial bit, so the page listener is attached and swiping locked on the
        // first pass and again after each invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            ViewPagerBindableAdapterKt.setPageChangeListener(this.viewPager, currentPageAttrChanged);
            SwipeLockableViewPagerKt.bindSwipeEnabled(this.viewPager, false);
        }
        // The include passes run last, after the handler and the loading flag were set on them
        // above, so they bind those values in this same pass.
        executeBindingsOn(noEntriesBinding);
        executeBindingsOn(progressBarBinding);
    }
}
