/*
 * Binds a variant of the ballistic root fragment layout to a BallisticMainTabsViewModel and a
 * BallisticRootFragmentHandler. Setters and observable callbacks only set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, rereads the view model values whose
 * masks match and pushes them into the views and the two included bindings. An extra ImageView's
 * visibility depends on the handler: executeBindings adds a local bit, 0x200 or 0x100, from
 * handler.isRefreshEnabled() and rereads the page state only for 0x100. The view pager writes its
 * current page back into the tab position.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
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

public class FragmentBallisticBindingSw600dpImpl extends FragmentBallisticBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: the root at 0 includes the progress bar layout into slot 6, and the
        // swipe refresh layout at 2 includes the no-profile layout into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"widget_progress_bar"},
            new int[] {6},
            new int[] {R.layout.widget_progress_bar});
        sIncludes.setIncludes(2, 
            new String[] {"layout_ballistic_no_profile"},
            new int[] {5},
            new int[] {R.layout.layout_ballistic_no_profile});
        // The view with id tabsContainer fills slot 7 and becomes the base class's chartContainer
        // field; slots 8 and 9 are never bound in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabsContainer, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.separatorView, 9);
    }
    // writes the page shown by the view pager back into viewModel.tabPosition
    public final InverseBindingListener viewPagerCurrentPageChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int currentPage = ViewPagerBindableAdapterKt.getCurrentPage(viewPager);
            // Read at call time, so a page change after setViewModel(null) is dropped;
            // ObservableInt.set ignores an unchanged value, which ends the pager and view model
            // round trip.
            BallisticMainTabsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableInt viewModelTabPosition = viewModel.getTabPosition();
                if (viewModelTabPosition != null) {
                    viewModelTabPosition.set(currentPage);
                }
            }
        }
    };
    /**
     * Holds the progress bar binding here because the base progressBar field is passed null.
     */
    @Nullable
    public final WidgetProgressBarBinding mboundView4;
    /**
     * Image at slot 1 whose visibility comes from the handler or, failing that, the page state.
     */
    @NonNull
    public final ImageView mboundView1;
    @Nullable
    public final LayoutBallisticNoProfileBinding mboundView5;

    public FragmentBallisticBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBallisticBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar argument is null, so this class works through mboundView4 instead of
        // progressBar.
        super(bindingComponent, root
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[7]
            , null
            , (SwipeRefreshLayout) bindings[2]
            , (View) bindings[9]
            , (SwipeLockableViewPager) bindings[4]
            );
        this.contentLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView4 = (WidgetProgressBarBinding) bindings[6];
        setContainedBinding(this.mboundView4);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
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
                // 0x80 alone matches every mask in executeBindings, including 0xe4 for the image,
                // so the next pass binds every view.
                mDirtyFlags = 0x80L;
        }
        mboundView5.invalidateAll();
        mboundView4.invalidateAll();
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
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101 and 42 are the same ids the setters pass to notifyPropertyChanged; any other id is
        // reported as false.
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
            // 0x20 reaches the tab, command, page and list masks and the image mask 0xe4, but not
            // 0xc0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
    @Override
    public final void setHandler(@Nullable BallisticRootFragmentHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x40 reaches 0xe2 for the refresh listener, 0xe4 for the image and 0xc0 for the
            // included handler.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to bits 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10; only fieldId 0,
        // the whole-observable change reported by ObservableInt and ObservableField, sets a bit
        // and requests a rebind.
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
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BallisticMainTabsViewModel viewModel = mViewModel;
        BallisticRootFragmentHandler handler = mHandler;
        int viewModelTabPositionGet;
        boolean viewModelLoadProfilesCommandIsExecuting;
        ObservableField<PageState> viewModelPageState;
        PageState viewModelPageStateGetValue;
        boolean viewModelPageStateNormal;
        boolean viewModelPageStateEmpty;
        boolean viewModelPageStateInitial;
        boolean viewModelListStateNormal;

        // 0xf7 excludes only 0x8, so a lone progress bar change skips all view model reads.
        if ((dirtyFlags & 0xf7L) != 0) {
            // 0xa1 is tab position, view model or full invalidation; e.g. setViewModel's 0x20
            // matches it and the new tab position is read and registered.
            if ((dirtyFlags & 0xa1L) != 0) {
                // read viewModel.tabPosition
                ObservableInt viewModelTabPosition = viewModel != null ? viewModel.getTabPosition() : null;
                updateRegistration(0, viewModelTabPosition);
                // read viewModel.tabPosition.get()
                viewModelTabPositionGet = viewModelTabPosition != null ? viewModelTabPosition.get() : 0;
            } else {
                viewModelTabPositionGet = 0;
            }
            // Includes the handler bit because this state is bound together with the handler's
            // refresh listener.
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
            // A null view model or page state gives a null value and all three page flags false.
            if ((dirtyFlags & 0xa4L) != 0) {
                // read viewModel.pageState
                viewModelPageState = viewModel != null ? viewModel.pageState : null;
                updateRegistration(2, viewModelPageState);
                // read viewModel.pageState.get()
                viewModelPageStateGetValue = viewModelPageState != null ? viewModelPageState.get() : null;
                viewModelPageStateNormal = viewModelPageStateGetValue == PageState.Normal;
                viewModelPageStateEmpty = viewModelPageStateGetValue == PageState.Empty;
                viewModelPageStateInitial = viewModelPageStateGetValue == PageState.Initial;
            } else {
                // Both stay null here, which the 0x100 block below relies on as its fallback.
                viewModelPageState = null;
                viewModelPageStateEmpty = false;
                viewModelPageStateGetValue = null;
                viewModelPageStateNormal = false;
                viewModelPageStateInitial = false;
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
            viewModelTabPositionGet = 0;
            viewModelLoadProfilesCommandIsExecuting = false;
            viewModelPageState = null;
            viewModelPageStateEmpty = false;
            viewModelPageStateGetValue = null;
            viewModelPageStateNormal = false;
            viewModelPageStateInitial = false;
            viewModelListStateNormal = false;
        }
        SwipeRefreshLayout.OnRefreshListener handlerOnRefreshListener;
        boolean handlerImageVisible;
        // 0xe6 joins the refresh mask 0xe2 and the image mask 0xe4, so handler values are fetched
        // only when one of them matched.
        if ((dirtyFlags & 0xe6L) != 0) {
            handlerOnRefreshListener = (dirtyFlags & 0xe2L) != 0 && handler != null ? handler.getRefreshListener() : null;
            if ((dirtyFlags & 0xe4L) != 0) {
                // Called again on every page state change, since 0x4 is in 0xe4; a null handler
                // counts as false and leaves the decision to the page state.
                handlerImageVisible = handler != null ? handler.isRefreshEnabled() : false;
                // The result becomes a local bit, 0x200 for true and 0x100 for false; neither bit
                // is ever written into mDirtyFlags.
                if((dirtyFlags & 0xe4L) != 0) {
                    if(handlerImageVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            } else {
                handlerImageVisible = false;
            }
        } else {
            handlerOnRefreshListener = null;
            handlerImageVisible = false;
        }
        // the page state is only needed for the image when the handler does not already show it
        if ((dirtyFlags & 0x100L) != 0) {
            // With a null view model both the field and the fallback value are null, so Initial
            // comes out false.
            if (viewModel != null) {
                viewModelPageState = viewModel.pageState;
            }
            updateRegistration(2, viewModelPageState);
            viewModelPageStateInitial = (viewModelPageState != null ? viewModelPageState.get() : viewModelPageStateGetValue) == PageState.Initial;
        }
        long imageDirtyFlags = dirtyFlags & 0xe4L;
        // Example: isRefreshEnabled() false with page state Initial sets 0x100, rereads Initial as
        // true and makes imageVisible true; isRefreshEnabled() true sets 0x200 and imageVisible is
        // true whatever the page state.
        boolean imageVisible = imageDirtyFlags != 0 ? (handlerImageVisible ? true : viewModelPageStateInitial) : false;
        if ((dirtyFlags & 0xa4L) != 0) {
            BindableAdapter.bindGoneUnless(this.contentLayout, viewModelPageStateNormal);
            // In the 0x200 case the failed flag comes only from the 0xa4 read, which the image
            // logic did not repeat.
            this.mboundView4.setFailed(viewModelPageStateInitial);
            BindableAdapter.bindGoneUnless(this.swipeRefresh, viewModelPageStateEmpty);
        }
        if (imageDirtyFlags != 0) {
            // The combined flag reaches the slot 1 image only when the 0xe4 mask matched.
            BindableAdapter.bindGoneUnless(this.mboundView1, imageVisible);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // 0xc0 is the handler bit or full invalidation; a new view model alone leaves the
            // included handler as it was.
            this.mboundView5.setHandler(handler);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // Enabled only for ListState.Normal; other states, a null list state or a null view
            // model disable pull to refresh.
            this.swipeRefresh.setEnabled(viewModelListStateNormal);
        }
        if ((dirtyFlags & 0xe2L) != 0) {
            // isExecuting and the listener go to the adapter together, so a change to either
            // rebinds both.
            SwipeRefreshBindingAdapterKt.bindRefreshing(this.swipeRefresh, viewModelLoadProfilesCommandIsExecuting, handlerOnRefreshListener);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Applied only on full invalidation; the listener is attached before the pager moves
            // to the stored tab below.
            SwipeLockableViewPagerKt.bindSwipeEnabled(this.viewPager, false);
            ViewPagerBindableAdapterKt.setPageChangeListener(this.viewPager, viewPagerCurrentPageChanged);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Moves the pager to the stored tab, 0 when the view model or its tab position is
            // null.
            this.viewPager.setCurrentItem(viewModelTabPositionGet);
        }
        // Flushes the included bindings in this pass, after their inputs were set above.
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.mboundView4);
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
        flag 8 (0x100L): handler.isImageVisible() false
        flag 9 (0x200L): handler.isImageVisible() true
    flag mapping end*/
}
