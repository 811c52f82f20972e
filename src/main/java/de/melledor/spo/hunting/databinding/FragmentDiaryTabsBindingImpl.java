/*
 * Binds the diary tabs screen to its view model and handler. Setters and observable callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings snapshots the flags and reads
 * four view model values: the selected tab index, the load command's executing flag, the page
 * state and the show-table flag. It re-registers each as observable slots 0 to 3 and updates only
 * the views whose masks meet the dirty bits. The page state decides which of the content,
 * empty-refresh and all-filtered panels and the logo are visible. The two included bindings are
 * run after this one, and the pager writes page changes back through an inverse listener.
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

public class FragmentDiaryTabsBindingImpl extends FragmentDiaryTabsBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Included binding for the no-entries layout, taken from mapBindings index 8; it receives the
     * handler whenever the handler or a full rebind is dirty.
     */
    @Nullable
    public final LayoutDiaryNoEntriesBinding mboundView8;

    /**
     * Included progress bar binding from index 9; its failed flag is true exactly when the page
     * state is Initial.
     */
    @Nullable
    public final WidgetProgressBarBinding mboundView9;

    // Bits 0-3: observables, 4: view model, 5: handler, 6: full rebind, 7-8: page state branches
    public long mDirtyFlags = -1L;

    /**
     * Panel shown only when the page state is AllFiltered.
     */
    @NonNull
    public final RelativeLayout mboundView6;

    /**
     * Refresh layout shown only when the page state is Empty; its refreshing state follows the
     * load command's executing flag.
     */
    @NonNull
    public final SwipeRefreshLayout mboundView7;

    /**
     * Click callback with id 1, attached to the floating action button on a full rebind; its
     * clicks reach onCallbackClick.
     */
    @Nullable
    public final OnClickListener mCallback17;

    // Writes the pager's current page back into the view model
    public final InverseBindingListener viewPagerListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentDiaryTabsBinding binding = FragmentDiaryTabsBindingImpl.this;
            // If the view model or its index observable is null, the page change is dropped.
            // ObservableInt.set notifies only when the value differs; a change then marks bit 0
            // dirty through onFieldChange, and the next pass calls setCurrentItem with the same
            // page.
            int currentPage = ViewPagerBindableAdapterKt.getCurrentPage(binding.viewPager);
            DiaryTabsViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                ObservableInt selectedTabIndex = viewModel.getSelectedTabIndex();
                if (selectedTabIndex != null) {
                    selectedTabIndex.set(currentPage);
                }
            }
        }
    };

    @SuppressWarnings("all")
    @Override
    public final void executeBindings() {
        long j;
        int i;
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        boolean z5;
        boolean z6;
        boolean z7;
        PageState pageState;
        ObservableBoolean observableBoolean;
        ObservableBoolean observableBoolean2;
        ObservableField observableField;
        ObservableInt observableInt;
        Command command;
        synchronized (this) {
            // Taking and clearing the flags under the lock means setters or callbacks that fire
            // during this pass set new bits and request another rebind instead of being erased.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DiaryTabsViewModel diaryTabsViewModel = this.mViewModel;
        DiaryTabsFragmentHandler diaryTabsFragmentHandler = this.mHandler;
        // 127 covers bits 0 to 6. When none of them are set, no view model value is read and every
        // local keeps its default.
        if ((j & 127) != 0) {
            // Mask 81 combines the selected tab index, the view model and the full-rebind bit; a
            // missing view model or observable leaves the index at 0.
            if ((j & 81) != 0) {
                if (diaryTabsViewModel != null) {
                    observableInt = diaryTabsViewModel.getSelectedTabIndex();
                } else {
                    observableInt = null;
                }
                // Re-registering on every pass moves the listener to whatever observable the
                // current view model supplies, or clears slot 0 when there is none.
                updateRegistration(0, observableInt);
                if (observableInt != null) {
                    i = observableInt.get();
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
            // Mask 114 also includes the handler bit, because the refresh binding below needs the
            // handler's listener too.
            if ((j & 114) != 0) {
                if (diaryTabsViewModel != null) {
                    command = diaryTabsViewModel.loadCommand;
                } else {
                    command = null;
                }
                if (command != null) {
                    observableBoolean2 = command.isExecuting;
                } else {
                    observableBoolean2 = null;
                }
                updateRegistration(1, observableBoolean2);
                if (observableBoolean2 != null) {
                    z3 = observableBoolean2.get();
                } else {
                    z3 = false;
                }
            } else {
                z3 = false;
            }
            if ((j & 84) != 0) {
                if (diaryTabsViewModel != null) {
                    observableField = diaryTabsViewModel.getPageState();
                } else {
                    observableField = null;
                }
                updateRegistration(2, observableField);
                if (observableField != null) {
                    pageState = (PageState) observableField.get();
                } else {
                    pageState = null;
                }
                // A null page state counts as not Normal and matches none of the other states. It
                // therefore hides the content, empty and all-filtered panels, but it still shows
                // the logo.
                z6 = pageState == PageState.Normal;
                z4 = pageState == PageState.Empty;
                z7 = pageState == PageState.AllFiltered;
                z = pageState != PageState.Normal;
                z2 = pageState == PageState.Initial;
                // Records the branch taken in bit 8 (256, not Normal) or bit 7 (128, Normal); only
                // bit 8 is read below, to gate the logo.
                if ((j & 84) != 0) {
                    if (z) {
                        j |= 256;
                    } else {
                        j |= 128;
                    }
                }
            } else {
                pageState = null;
                z = false;
                z2 = false;
                z4 = false;
                z6 = false;
                z7 = false;
            }
            // Mask 88 combines the show-table flag, the view model and the full-rebind bit.
            if ((j & 88) != 0) {
                if (diaryTabsViewModel != null) {
                    observableBoolean = diaryTabsViewModel.getShowTable();
                } else {
                    observableBoolean = null;
                }
                updateRegistration(3, observableBoolean);
                if (observableBoolean != null) {
                    z5 = observableBoolean.get();
                } else {
                    z5 = false;
                }
            } else {
                z5 = false;
            }
        } else {
            i = 0;
            z3 = false;
            pageState = null;
            z = false;
            z2 = false;
            z4 = false;
            z5 = false;
            z6 = false;
            z7 = false;
        }
        DiaryFragmentEventListener diaryFragmentEventListener;
        // The listener is fetched only when the refresh binding will run; with no handler, null is
        // passed on.
        if ((j & 114) != 0 && diaryTabsFragmentHandler != null) {
            diaryFragmentEventListener = diaryTabsFragmentHandler.getListener();
        } else {
            diaryFragmentEventListener = null;
        }
        // The logo is visible when the page is neither Normal nor AllFiltered, for example
        // Initial, Empty or null; for Normal, bit 8 is never set, so this stays false.
        boolean z11 = (j & 256) != 0 && pageState != PageState.AllFiltered;
        // Forces false whenever the page state was not read on this pass, so the logo changes only
        // together with the other page-state views.
        if ((j & 84) == 0 || !z) {
            z11 = false;
        }
        // Example: with page state Empty, only the refresh layout and the logo are visible, the
        // content and all-filtered panels are gone, and the progress bar's failed flag is false.
        if ((j & 84) != 0) {
            BindableAdapter.bindGoneUnless(this.contentLayout, z6);
            BindableAdapter.bindGoneUnless(this.logoImage, z11);
            this.mboundView9.setFailed(z2);
            BindableAdapter.bindGoneUnless(this.mboundView7, z4);
            BindableAdapter.bindGoneUnless(this.mboundView6, z7);
        }
        // Bit 6 is set only by invalidateAll, so this one-time wiring runs on the first bind and
        // after any later invalidateAll; it always turns pager swiping off.
        if ((j & 64) != 0) {
            this.fab.setOnClickListener(this.mCallback17);
            SwipeLockableViewPagerKt.bindSwipeEnabled(this.viewPager, false);
            ViewPagerBindableAdapterKt.setPageChangeListener(this.viewPager, this.viewPagerListener);
        }
        if ((j & 114) != 0) {
            // Example: if only the executing flag flips, the flags are 2, and this is the only
            // view update that runs apart from the included bindings.
            SwipeRefreshBindingAdapterKt.bindRefreshing(this.mboundView7, z3, diaryFragmentEventListener);
        }
        if ((j & 96) != 0) {
            this.mboundView8.setHandler(diaryTabsFragmentHandler);
        }
        if ((88 & j) != 0) {
            BindableAdapter.bindGoneUnless(this.tabLayout, z5);
        }
        if ((j & 81) != 0) {
            // Pushes the view model's index into the pager; after a swipe, the inverse listener
            // has already stored this same page.
            this.viewPager.setCurrentItem(i);
        }
        // Included bindings run after this binding's own updates, and each does nothing unless its
        // own flags are set.
        executeBindingsOn(this.mboundView8);
        executeBindingsOn(this.mboundView9);
    }

    static {
        // Sized for the twelve slots that mapBindings fills. Slot 0, the root, includes the
        // progress bar layout at binding index 9, and slot 2, the refresh layout, includes the
        // no-entries layout at index 8.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"widget_progress_bar"}, new int[]{9}, new int[]{R.layout.widget_progress_bar});
        includedLayouts.setIncludes(2, new String[]{"layout_diary_no_entries"}, new int[]{8}, new int[]{R.layout.layout_diary_no_entries});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Views that have ids but no bindings are mapped to slots 10 and 11 so that mapBindings
        // collects them too.
        sparseIntArray.put(R.id.layoutContent, 10);
        sparseIntArray.put(R.id.viewPager, 11);
    }

    public FragmentDiaryTabsBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, includes, viewIdMap));
    }

    private FragmentDiaryTabsBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // Unpacks the mapped views by slot: 3 is the content layout, 7 the button, 1 the logo, 4
        // the tab layout and 5 the pager.
        super(component, view, (LinearLayout) objArr[3], (IconScaleCenterFab) objArr[7], (ImageView) objArr[1],
                (CustomScrollableTabLayout) objArr[4], (SwipeLockableViewPager) objArr[5]);
        this.contentLayout.setTag(null);
        this.fab.setTag(null);
        this.logoImage.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        // setContainedBinding links each included binding to this one as its container; the null
        // check guards only that registration.
        this.mboundView9 = (WidgetProgressBarBinding) objArr[9];
        if (this.mboundView9 != null) {
            setContainedBinding(this.mboundView9);
        }
        this.mboundView7 = (SwipeRefreshLayout) objArr[2];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LayoutDiaryNoEntriesBinding) objArr[8];
        if (this.mboundView8 != null) {
            setContainedBinding(this.mboundView8);
        }
        this.mboundView6 = (RelativeLayout) objArr[6];
        this.mboundView6.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        view.setTag(2131427809, this);
        // Created before invalidateAll so that it already exists when the first bind attaches it
        // to the button.
        this.mCallback17 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included binding also counts, so the screen reports pending work until both
        // included layouts are bound.
        if (this.mboundView8.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with the full-rebind bit 64, which on its own satisfies every
            // mask in executeBindings; both included bindings are invalidated as well.
            this.mDirtyFlags = 64;
        }
        this.mboundView8.invalidateAll();
        this.mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int position, Object observable, int fieldId) {
        // position is the slot given to updateRegistration: 0 is the tab index, 1 the executing
        // flag, 2 the page state and 3 show-table. For fieldId 0 these set dirty bits 1, 2, 4 or
        // 8. Returning true asks the framework to rebind, and any other field id is ignored.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        return false;
                    }
                    return onChangeViewModelShowTable(fieldId);
                }
                return onChangeViewModelPageState(fieldId);
            }
            return onChangeViewModelLoadCommandIsExecuting(fieldId);
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Id 101 sets the view model and id 42 sets the handler; any other id returns false.
        if (101 == variableId) {
            setViewModel((DiaryTabsViewModel) value);
        } else if (42 != variableId) {
            return false;
        } else {
            setHandler((DiaryTabsFragmentHandler) value);
        }
        return true;
    }

    @Override
    public final void setHandler(@Nullable DiaryTabsFragmentHandler diaryTabsFragmentHandler) {
        this.mHandler = diaryTabsFragmentHandler;
        synchronized (this) {
            // Bit 32 reaches the refresh binding through mask 114 and the no-entries binding
            // through mask 96.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable DiaryTabsViewModel diaryTabsViewModel) {
        this.mViewModel = diaryTabsViewModel;
        synchronized (this) {
            // Bit 16 is part of every view model mask, so a new view model causes all four
            // observables to be reread and re-registered.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    public final boolean onChangeViewModelLoadCommandIsExecuting(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelPageState(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeViewModelShowTable(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void onCallbackClick(int i) {
        // The callback id is ignored because the button is the only click source; without a
        // handler, the click is dropped.
        DiaryTabsFragmentHandler diaryTabsFragmentHandler = this.mHandler;
        if (diaryTabsFragmentHandler != null) {
            diaryTabsFragmentHandler.onTabsChanged();
        }
    }
}
