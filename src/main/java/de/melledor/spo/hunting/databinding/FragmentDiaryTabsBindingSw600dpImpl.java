/*
 * Binds a diary tab screen's views to a DiaryTabsViewModel and a DiaryTabsFragmentHandler, and
 * shows or hides the content, empty, all-filtered, progress and placeholder views according to the
 * page state. The setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a copy of those bits and clears them, reads only the
 * observables whose bits are set, and updates only the views those bits affect. The pager's page
 * flows both ways: selectedTabIndex drives setCurrentItem, and viewPagerCurrentPageAttrChanged
 * writes pages the user picks back into it. The two included layouts are rebound after this
 * binding's own views, and a fab click goes to the handler's onTabsChanged.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

import de.melledor.spo.hunting.command.deferred.Command;
import de.melledor.spo.hunting.diary.fragments.DiaryFragmentEventListener;
import de.melledor.spo.hunting.diary.fragments.handlers.DiaryTabsFragmentHandler;
import de.melledor.spo.hunting.diary.viewmodels.DiaryTabsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewPagerBindableAdapterKt;
import de.melledor.spo.hunting.shared.models.global.PageState;
import de.melledor.spo.hunting.shared.views.CustomScrollableTabLayout;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPagerKt;

/**
 * Implements OnClickListener.Listener so that clickCallback, created with source id 1, calls back
 * into onCallbackClick when the fab is tapped.
 */
public class FragmentDiaryTabsBindingSw600dpImpl extends FragmentDiaryTabsBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 13 matches the 13-slot array that mapBindings fills. The progress bar include
        // goes to slot 10 under the root (slot 0), and the no-entries include goes to slot 9 under
        // slot 3, which the constructor reads as refreshLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[] {"widget_progress_bar"}, new int[] {10}, new int[] {2131624661});
        sIncludes.setIncludes(
            3, new String[] {"layout_diary_no_entries"}, new int[] {9}, new int[] {2131624360});
        // These two views carry ids but no bindings and land in slots 11 and 12; the constructor
        // reads them into locals and keeps neither.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428484, 11);
        sViewsWithIds.put(2131428729, 12);
    }
    // listeners
    // Writes the pager's current page back into the view model's selected tab index
    public final InverseBindingListener viewPagerCurrentPageAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final int diaryActivityTabsGetCurrentPage = ViewPagerBindableAdapterKt.getCurrentPage(viewPager);
            final DiaryTabsViewModel viewModelSelectedTabIndexGet = mViewModel;
            // If the view model or its selectedTabIndex is null, the page read from the pager is
            // dropped rather than stored anywhere.
            final boolean viewModelJavaLangObjectNull = (viewModelSelectedTabIndexGet) != (null);
            if (viewModelJavaLangObjectNull) {
                final ObservableInt viewModelSelectedTabIndex = viewModelSelectedTabIndexGet.getSelectedTabIndex();
                final boolean viewModelSelectedTabIndexJavaLangObjectNull = (viewModelSelectedTabIndex) != (null);
                if (viewModelSelectedTabIndexJavaLangObjectNull) {
                    viewModelSelectedTabIndex.set(diaryActivityTabsGetCurrentPage);
                }
            }
        }
    };
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x40;
     * every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final WidgetProgressBarBinding progressBarBinding;
    @NonNull
    public final ImageView placeholderImage;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Nullable
    public final LayoutDiaryNoEntriesBinding noEntriesBinding;
    @NonNull
    public final RelativeLayout allFilteredLayout;
    @Nullable
    public final OnClickListener clickCallback;

    public FragmentDiaryTabsBindingSw600dpImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings walks the view tree and returns the 13-entry array, including the two
        // included bindings that sIncludes describes.
        this(view, component, ViewDataBinding.mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }

    private FragmentDiaryTabsBindingSw600dpImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slots 4, 8, 1, 5 and 6 go to the superclass as contentLayout, fab, logoImage, tabLayout
        // and viewPager, the fields executeBindings later drives.
        super(component, view
            , (LinearLayout) bindings[4], (IconScaleCenterFab) bindings[8], (ImageView) bindings[1], (CustomScrollableTabLayout) bindings[5], (SwipeLockableViewPager) bindings[6]
            );
        final RelativeLayout secondaryLayout = (RelativeLayout) bindings[11];
        final FrameLayout secondaryKennelDining = (FrameLayout) bindings[12];
        // Each mapped view's tag is cleared once the view has been captured in a field or slot.
        this.contentLayout.setTag(null);
        this.fab.setTag(null);
        this.logoImage.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBarBinding = (WidgetProgressBarBinding) bindings[10];
        // Registers the include as a child binding of this one, so it is managed together with
        // this binding.
        setContainedBinding(this.progressBarBinding);
        this.placeholderImage = (ImageView) bindings[2];
        this.placeholderImage.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.noEntriesBinding = (LayoutDiaryNoEntriesBinding) bindings[9];
        setContainedBinding(this.noEntriesBinding);
        this.allFilteredLayout = (RelativeLayout) bindings[7];
        this.allFilteredLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        // Tags the root with this binding so that the binding can be looked up from the view
        // later.
        view.setTag(2131427809, this);
        // listeners
        this.clickCallback = new OnClickListener(this, 1);
        // Must stay last: invalidateAll touches noEntriesBinding and progressBarBinding, so both
        // must already be assigned before it schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 by itself is enough for a full bind, because every base mask that
                // executeBindings tests (0x7f, 0x51, 0x72, 0x54, 0x58, 0x76, 0x74, 0x60, 0x40)
                // contains it.
                mDirtyFlags = 0x40L;
        }
        noEntriesBinding.invalidateAll();
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or either included binding still has work queued.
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101 and 42 are the same ids the setters pass to notifyPropertyChanged; any other id
        // leaves the binding untouched and returns false.
        if (101 == variableId) {
            setViewModel((DiaryTabsViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((DiaryTabsFragmentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DiaryTabsViewModel viewModel) {
        // The field is stored before the dirty bit is set, so the rebind that follows reads the
        // new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void setHandler(@Nullable DiaryTabsFragmentHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onFieldDeprecatedWidgetVisible(fieldId);
                }
                return onFieldViewModelPageState(fieldId);
            }
            return onFieldViewModelLoadCommandIsExecuting(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Marks the loading bit 0x2, which makes the next pass recompute the refresh state.
     */
    public final boolean onFieldViewModelLoadCommandIsExecuting(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the page state bit 0x4, which makes the next pass recompute all state-driven
     * visibility.
     */
    public final boolean onFieldViewModelPageState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x8, which makes the next pass recompute the tab layout's visibility.
     */
    public final boolean onFieldDeprecatedWidgetVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives mid-bind
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DiaryTabsViewModel viewModel = mViewModel;
        DiaryTabsFragmentHandler handler = mHandler;
        DiaryFragmentEventListener handlerListener = null;
        int selectedTabIndexValue;
        boolean loadCommandExecuting;
        boolean pageStateNormal;
        boolean pageStateEmpty;
        boolean pageStateAllFiltered;
        boolean pageStateInitial;
        boolean deprecatedWidgetVisibleValue;
        PageState pageStateValue;
        ObservableField pageState;
        // Dirty bits: 0x1 selected tab, 0x2 loading, 0x4 page state, 0x8 tab visibility,
        // 0x10 view model, 0x20 handler, 0x40 everything; higher bits pick the branches below
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x51 is selected tab, view model and everything. For example, a change to only
            // selectedTabIndex sets 0x1, so only this block and the final setCurrentItem run.
            if ((dirtyFlags & 0x51L) != 0L) {
                ObservableInt selectedTabIndex;
                if (viewModel != null) {
                    selectedTabIndex = viewModel.getSelectedTabIndex();
                } else {
                    selectedTabIndex = null;
                }
                // Moves slot 0's subscription to the current observable, or to none when the view
                // model is null, so a replaced view model stops driving this binding.
                updateRegistration(0, selectedTabIndex);
                if (selectedTabIndex != null) {
                    selectedTabIndexValue = selectedTabIndex.get();
                } else {
                    selectedTabIndexValue = 0;
                }
            } else {
                selectedTabIndexValue = 0;
            }
            // 0x72 includes the handler bit 0x20 because bindRefreshing at the end also needs the
            // handler's listener.
            if ((dirtyFlags & 0x72L) != 0L) {
                Command loadCommand;
                if (viewModel != null) {
                    loadCommand = viewModel.loadCommand;
                } else {
                    loadCommand = null;
                }
                ObservableBoolean isExecuting;
                if (loadCommand != null) {
                    isExecuting = loadCommand.isExecuting;
                } else {
                    isExecuting = null;
                }
                updateRegistration(1, isExecuting);
                if (isExecuting != null) {
                    loadCommandExecuting = isExecuting.get();
                } else {
                    loadCommandExecuting = false;
                }
            } else {
                loadCommandExecuting = false;
            }
            if ((dirtyFlags & 0x54L) != 0L) {
                if (viewModel != null) {
                    pageState = viewModel.getPageState();
                } else {
                    pageState = null;
                }
                updateRegistration(2, pageState);
                if (pageState != null) {
                    pageStateValue = (PageState) pageState.get();
                } else {
                    pageStateValue = null;
                }
                // A null page state makes all four flags false, so every state view is hidden.
                pageStateNormal = pageStateValue == PageState.Normal;
                pageStateEmpty = pageStateValue == PageState.Empty;
                if (pageStateValue == PageState.AllFiltered) {
                    pageStateAllFiltered = true;
                } else {
                    pageStateAllFiltered = false;
                }
                if (pageStateValue == PageState.Initial) {
                    pageStateInitial = true;
                } else {
                    pageStateInitial = false;
                }
            } else {
                pageState = null;
                pageStateValue = null;
                pageStateEmpty = false;
                pageStateNormal = false;
                pageStateAllFiltered = false;
                pageStateInitial = false;
            }
            if ((dirtyFlags & 0x58L) != 0L) {
                ObservableBoolean deprecatedWidgetVisible;
                if (viewModel != null) {
                    deprecatedWidgetVisible = viewModel.getShowTable();
                } else {
                    deprecatedWidgetVisible = null;
                }
                updateRegistration(3, deprecatedWidgetVisible);
                if (deprecatedWidgetVisible != null) {
                    deprecatedWidgetVisibleValue = deprecatedWidgetVisible.get();
                } else {
                    deprecatedWidgetVisibleValue = false;
                }
            } else {
                deprecatedWidgetVisibleValue = false;
            }
        } else {
            pageState = null;
            pageStateValue = null;
            deprecatedWidgetVisibleValue = false;
            selectedTabIndexValue = 0;
            loadCommandExecuting = false;
            pageStateEmpty = false;
            pageStateNormal = false;
            pageStateAllFiltered = false;
            pageStateInitial = false;
        }
        boolean placeholderForced;
        // 0x76 covers loading, page state, view model, handler and everything; the handler is
        // consulted only under these bits.
        if ((dirtyFlags & 0x76L) != 0L) {
            if ((dirtyFlags & 0x72L) != 0L && handler != null) {
                handlerListener = handler.getListener();
            }
            long placeholderDirtyFlags = dirtyFlags & 0x74L;
            if (placeholderDirtyFlags != 0L) {
                if (handler != null) {
                    // onBackPressed() is not observed. A change inside the handler only shows
                    // after setHandler or invalidateAll.
                    placeholderForced = handler.onBackPressed();
                } else {
                    placeholderForced = false;
                }
                if (placeholderDirtyFlags != 0L) {
                    if (placeholderForced) {
                        // 0x100 and 0x400 mark the forced path, and 0x80 and 0x200 mark the normal
                        // path; only 0x80 and 0x200 trigger the page state re-read in the next
                        // block.
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                    }
                }
            } else {
                placeholderForced = false;
            }
        } else {
            placeholderForced = false;
        }
        boolean backgroundImageVisible;
        // Example: with no forcing and a page state of Empty, 0x80 and 0x200 are set,
        // pageStateAllFiltered becomes false and backgroundImageVisible becomes true, because
        // Empty is not Normal.
        if ((dirtyFlags & 0x280L) != 0L) {
            if (viewModel != null) {
                pageState = viewModel.getPageState();
            }
            updateRegistration(2, pageState);
            if (pageState != null) {
                pageStateValue = (PageState) pageState.get();
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                if (pageStateValue == PageState.AllFiltered) {
                    pageStateAllFiltered = true;
                } else {
                    pageStateAllFiltered = false;
                }
            }
            // The logo shows for any state other than Normal, including a null state.
            if ((dirtyFlags & 0x200L) != 0L && pageStateValue != PageState.Normal) {
                backgroundImageVisible = true;
            } else {
                backgroundImageVisible = false;
            }
        } else {
            backgroundImageVisible = false;
        }
        long visibilityDirtyFlags = dirtyFlags & 0x74L;
        boolean placeholderForcedOrAllFiltered;
        if (visibilityDirtyFlags != 0L) {
            // A forced placeholder overrides the page state, so both the logo and the placeholder
            // image show.
            if (placeholderForced) {
                placeholderForcedOrAllFiltered = true;
            } else {
                placeholderForcedOrAllFiltered = pageStateAllFiltered;
            }
            if (placeholderForced) {
                backgroundImageVisible = true;
            }
            if (visibilityDirtyFlags != 0L) {
                if (placeholderForcedOrAllFiltered) {
                    // Only 0x800, meaning neither forced nor all-filtered, leads to the Initial
                    // check below; 0x1000 is not tested again.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            backgroundImageVisible = false;
            placeholderForcedOrAllFiltered = false;
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            if (viewModel != null) {
                pageState = viewModel.getPageState();
            }
            updateRegistration(2, pageState);
            if ((pageState != null ? (PageState) pageState.get() : pageStateValue) == PageState.Initial) {
                pageStateInitial = true;
            } else {
                pageStateInitial = false;
            }
        }
        long imageDirtyFlags = dirtyFlags & 0x74L;
        // Shows the placeholder when it is forced or the page is all-filtered, otherwise only in
        // Initial. Example: Initial and not forced gives placeholder on, logo on and progress
        // loading.
        boolean placeholderImageVisible = imageDirtyFlags != 0L ? placeholderForcedOrAllFiltered ? true : pageStateInitial : false;
        if ((dirtyFlags & 0x54L) != 0L) {
            // Each state view gets its own flag, and all flags come from one compared value, so at
            // most one of Normal, Empty, AllFiltered or Initial is true.
            BindableAdapter.bindGoneUnless(this.contentLayout, pageStateNormal);
            this.progressBarBinding.setLoading(pageStateInitial);
            BindableAdapter.bindGoneUnless(this.refreshLayout, pageStateEmpty);
            BindableAdapter.bindGoneUnless(this.allFilteredLayout, pageStateAllFiltered);
        }
        if ((0x40L & dirtyFlags) != 0L) {
            // These listeners don't depend on any variable, so they are attached only on a full
            // invalidation; swiping on the pager is turned off here.
            this.fab.setOnClickListener(this.clickCallback);
            ViewPagerBindableAdapterKt.setPageChangeListener(this.viewPager, viewPagerCurrentPageAttrChanged);
            SwipeLockableViewPagerKt.bindSwipeEnabled(this.viewPager, false);
        }
        if (imageDirtyFlags != 0L) {
            BindableAdapter.bindGoneUnless(this.logoImage, backgroundImageVisible);
            BindableAdapter.bindGoneUnless(this.placeholderImage, placeholderImageVisible);
        }
        if ((dirtyFlags & 0x72L) != 0L) {
            // listener is null when there is no handler, or when neither 0x72 bit was set.
            SwipeRefreshBindingAdapterKt.bindRefreshing(this.refreshLayout, loadCommandExecuting, handlerListener);
        }
        if ((0x60L & dirtyFlags) != 0L) {
            // Forwards the handler to the no-entries include when the handler changes or on a full
            // invalidation.
            this.noEntriesBinding.setHandler(handler);
        }
        if ((0x58L & dirtyFlags) != 0L) {
            BindableAdapter.bindGoneUnless(this.tabLayout, deprecatedWidgetVisibleValue);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            // A swipe writes the new page into selectedTabIndex through the inverse listener,
            // which sets 0x1 and comes back here with the page the pager already shows.
            this.viewPager.setCurrentItem(selectedTabIndexValue);
        }
        // The includes run after this binding's own views, so the setLoading and setHandler values
        // set above take effect in the same pass.
        executeBindingsOn(noEntriesBinding);
        executeBindingsOn(progressBarBinding);
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        final DiaryTabsFragmentHandler handler = mHandler;
        // With no handler set, the click is ignored.
        if ((handler != null ? 1 : 0) != 0) {
            handler.onTabsChanged();
        }
    }
}
