/*
 * Binds a diary-groups screen to a DiaryGroupsViewModel and a DiaryGroupsFragmentHandler. Setters
 * and observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, reads each view-model value whose bit is set, and pushes
 * the results into the views. Four observables are watched in slots 0 to 3: group entries, table
 * state, groups and current group index, and each routes through onFieldChange to its own bit. The
 * view pager is two-way, because page changes flow back into the current group index through an
 * inverse listener, and clicks on three views are forwarded to the handler.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.diary.fragments.handlers.DiaryGroupsFragmentHandler;
import de.melledor.spo.hunting.diary.fragments.tabs.RefreshDispatcher;
import de.melledor.spo.hunting.diary.models.DiaryGroupModel;
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryGroupsViewModel;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryTableState;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewPagerBindableAdapterKt;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;
import de.melledor.spo.hunting.shared.views.InterceptableSwipeRefreshLayout;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPagerKt;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

/**
 * Also acts as the listener for the three OnClickListener callbacks, which call onCallbackClick
 * with their own source id.
 */
public class FragmentDiaryGroupsBindingSw600dpImpl extends FragmentDiaryGroupsBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to the binding slots 11 to 15 that mapBindings fills for them; the ids are
     * passed through as they are.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131427713, 11);
        sViewsWithIds.put(2131428640, 12);
        sViewsWithIds.put(2131427980, 13);
        sViewsWithIds.put(2131427524, 14);
        sViewsWithIds.put(2131427979, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView1;
    /**
     * Each callback carries the source id that onCallbackClick switches on: mCallback1 is id 3
     * (primaryFab, clearSelection), mCallback2 is id 1 (button, showEmptyState) and mCallback0 is
     * id 2 (secondaryFab, refreshGroups).
     */
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback0;
    // listeners
    // Writes the pager's current page back into the view model's group index
    public final InverseBindingListener viewPagerviewPagerPositionAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentDiaryGroupsBinding binding = FragmentDiaryGroupsBindingSw600dpImpl.this;
            int currentPage = ViewPagerBindableAdapterKt.getCurrentPage(binding.viewPager);
            DiaryGroupsViewModel viewModel = binding.mViewModel;
            // If the view model or its index is null, the page change is dropped and nothing is
            // written back.
            if (viewModel != null) {
                ObservableInt currentGroupIndex = viewModel.getCurrentGroupIndex();
                if (currentGroupIndex != null) {
                    currentGroupIndex.set(currentPage);
                }
            }
        }
    };
    // state fields
    public long mDirtyFlags = -1L;

    public FragmentDiaryGroupsBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a 16-slot array, with slots 0 to 10 for the views this class binds and
        // 11 to 15 from sViewsWithIds; the private constructor casts the slots to the typed
        // fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentDiaryGroupsBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
, (CoordinatorLayout) bindings[11]
, (IconScaleCenterFab) bindings[10]
, (IconScaleCenterFab) bindings[9]
, (RecyclerView) bindings[6]
, (SwipeLockableViewPager) bindings[3]
, (ObservableListDotsIndicator) bindings[4]
, (NestedScrollView) bindings[2]
, (ConstraintLayout) bindings[8]
, (Button) bindings[5]
, (ImageView) bindings[7]
, (InterceptableSwipeRefreshLayout) bindings[0]
        );
        // Clears the tag on each captured view, then stores this binding on the root view under a
        // key so the binding can be fetched from that view.
        this.primaryFab.setTag(null);
        this.secondaryFab.setTag(null);
        this.recyclerView.setTag(null);
        this.viewPager.setTag(null);
        this.dotsIndicator.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        this.constraintLayout.setTag(null);
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        root.setTag(2131427809, this);
        // listeners
        mCallback1 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback0 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 group entries, 0x2 table state, 0x4 groups, 0x8 current index, 0x10 view
     * model, 0x20 handler, 0x40 full rebind. Replacing the flags with 0x40, a bit that every mask
     * in executeBindings includes, makes the next pass recompute and reapply everything, including
     * the listeners that only this bit attaches.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the 0x40 left by invalidateAll, means a bind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the two property ids that setViewModel and setHandler also notify. Any
        // other id leaves all state untouched and returns false.
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((DiaryGroupsViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((DiaryGroupsFragmentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable DiaryGroupsFragmentHandler handler) {
        // Only the refresh binding (mask 0x70) reads the handler during a pass. The click
        // callbacks read mHandler at click time, so they see a new handler without being rebound.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable DiaryGroupsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Only fieldId 0
        // marks a bit, and any other field id returns false.
        switch (localFieldId) {
            case 0 :
                // viewModel.groupEntries
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelTableState(fieldId);
            case 2 :
                return onChangeViewModelGroups(fieldId);
            case 3 :
                return onChangeViewModelCurrentGroupIndex(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCurrentGroupIndex(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelTableState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelGroups(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing it under the same lock means a change that arrives
        // during this pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DiaryGroupsViewModel viewModel = this.mViewModel;
        DiaryGroupsFragmentHandler handler = this.mHandler;
        int emptyStateVisibility;
        int recyclerVisibility;
        int groupCount;
        int backgroundColor;
        boolean notNormalState;
        int dotsVisibility;
        int groupsVisibility;
        RxCommand loadGroupsCommand;
        int entriesVisibility;
        boolean normalState;
        int currentIndex;
        int noGroupsVisibility;

        // Each inner mask is one observable's bit plus 0x10 and 0x40, for example 0x51 for
        // entries. A group whose mask is clean keeps its default value, and its views are not
        // touched below.
        if ((dirtyFlags & 0x7fL) != 0L) {
            noGroupsVisibility = 8;
            long entriesFlags = dirtyFlags & 0x51L;
            if (entriesFlags != 0L) {
                ObservableArrayList<IDiaryEntryModel> groupEntries;
                if (viewModel != null) {
                    groupEntries = viewModel.getGroupEntries();
                } else {
                    groupEntries = null;
                }
                // Re-registers slot 0 on the current list, so onFieldChange hears from this list
                // and not from the list of an earlier view model.
                updateRegistration(0, groupEntries);
                // A null list counts as empty. For example, zero entries give the recycler
                // INVISIBLE (4, keeps its space), secondary VISIBLE (0) and imageView
                // GONE (8).
                boolean hasEntries = (groupEntries != null ? groupEntries.size() : 0) > 0;
                if (entriesFlags != 0L) {
                    if (hasEntries) {
                        // These higher bits are set only on the local copy and record which branch
                        // was taken; mDirtyFlags is left unchanged.
                        dirtyFlags |= 0x400L | 0x1000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L | 0x8000L;
                    }
                }
                emptyStateVisibility = hasEntries ? 8 : 0;
                entriesVisibility = hasEntries ? 0 : 8;
                recyclerVisibility = hasEntries ? 0 : 4;
            } else {
                recyclerVisibility = 0;
                emptyStateVisibility = 0;
                entriesVisibility = 0;
            }
            long tableStateFlags = dirtyFlags & 0x52L;
            if (tableStateFlags != 0L) {
                ObservableField tableState;
                if (viewModel != null) {
                    tableState = viewModel.tableState;
                } else {
                    tableState = null;
                }
                updateRegistration(1, tableState);
                DiaryTableState currentState;
                if (tableState != null) {
                    currentState = (DiaryTableState) tableState.get();
                } else {
                    currentState = null;
                }
                DiaryTableState normal = DiaryTableState.Normal;
                // A null state counts as not Normal. In that case the pager swipe is disabled, the
                // dots are GONE (8) and the button is passed true.
                normalState = currentState == normal;
                notNormalState = currentState != normal;
                if (tableStateFlags != 0L) {
                    dirtyFlags |= normalState ? 0x100000L : 0x80000L;
                }
                dotsVisibility = normalState ? 0 : 8;
            } else {
                notNormalState = false;
                dotsVisibility = 0;
                normalState = false;
            }
            long groupsFlags = dirtyFlags & 0x54L;
            if (groupsFlags != 0L) {
                ObservableArrayList<DiaryGroupModel> groups;
                if (viewModel != null) {
                    groups = viewModel.getGroups();
                } else {
                    groups = null;
                }
                updateRegistration(2, groups);
                if (groups != null) {
                    groupCount = groups.size();
                } else {
                    groupCount = 0;
                }
                boolean hasGroups = groupCount > 0;
                if (groupsFlags != 0L) {
                    if (hasGroups) {
                        dirtyFlags |= 0x100L | 0x4000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x2000L | 0x20000L;
                    }
                }
                // Example: three groups give primaryFab and scrollView VISIBLE (0), secondaryFab
                // and mboundView1 GONE (the 8 set above), a dot count of 3 and the first color
                // resource. Zero groups or a null list flip all of these.
                backgroundColor = ViewDataBinding.getColorFromResource(swipeRefreshLayout, hasGroups ? 2131099689 : 2131100847);
                groupsVisibility = hasGroups ? 0 : 8;
                if (!hasGroups) {
                    noGroupsVisibility = 0;
                }
            } else {
                backgroundColor = 0;
                groupsVisibility = 0;
                groupCount = 0;
                noGroupsVisibility = 0;
            }
            // The command is fetched under the same 0x70 mask as the refresh dispatcher below; a
            // null view model yields a null command.
            loadGroupsCommand = (dirtyFlags & 0x70L) != 0L && viewModel != null ? viewModel.getLoadGroupsCommand() : null;
            if ((dirtyFlags & 0x58L) != 0L) {
                ObservableInt currentGroupIndex;
                if (viewModel != null) {
                    currentGroupIndex = viewModel.getCurrentGroupIndex();
                } else {
                    currentGroupIndex = null;
                }
                updateRegistration(3, currentGroupIndex);
                if (currentGroupIndex != null) {
                    // A null index reads as 0, so the pager and the dots go to the first page.
                    currentIndex = currentGroupIndex.get();
                } else {
                    currentIndex = 0;
                }
            } else {
                currentIndex = 0;
            }
        } else {
            noGroupsVisibility = 0;
            recyclerVisibility = 0;
            emptyStateVisibility = 0;
            groupsVisibility = 0;
            entriesVisibility = 0;
            backgroundColor = 0;
            currentIndex = 0;
            groupCount = 0;
            normalState = false;
            dotsVisibility = 0;
            notNormalState = false;
            loadGroupsCommand = null;
        }
        long refreshFlags = dirtyFlags & 0x70L;
        RefreshDispatcher refreshDispatcher = refreshFlags != 0L && handler != null ? handler.getTab() : null;
        // Listeners are attached only on a full rebind, and later passes leave them in place.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.primaryFab.setOnClickListener(mCallback1);
            this.secondaryFab.setOnClickListener(mCallback0);
            ViewPagerBindableAdapterKt.setPageChangeListener(this.viewPager, viewPagerviewPagerPositionAttrChanged);
            this.button.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            this.primaryFab.setVisibility(groupsVisibility);
            this.secondaryFab.setVisibility(noGroupsVisibility);
            this.dotsIndicator.setCount(groupCount);
            this.mboundView1.setVisibility(noGroupsVisibility);
            this.scrollView.setVisibility(groupsVisibility);
            this.swipeRefreshLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            this.recyclerView.setVisibility(recyclerVisibility);
            this.constraintLayout.setVisibility(emptyStateVisibility);
            this.imageView.setVisibility(entriesVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            // Together with the inverse listener this forms a loop: a swipe writes the index, slot
            // 3 then marks 0x8, and the next pass sets the pager to the page it already shows.
            this.viewPager.setCurrentItem(currentIndex);
            this.dotsIndicator.setSelected(currentIndex);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            SwipeLockableViewPagerKt.bindSwipeEnabled(this.viewPager, normalState);
            this.dotsIndicator.setVisibility(dotsVisibility);
            BindableAdapter.bindGoneUnless(this.button, notNormalState);
        }
        if (refreshFlags != 0L) {
            // When the view model or the handler is absent, the matching argument is null.
            SwipeRefreshBindingAdapterKt.bindRxRefreshCommand(this.swipeRefreshLayout, loadGroupsCommand, refreshDispatcher);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // If there is no handler at click time, the click does nothing.
        switch(sourceId) {
            case 1: {
                DiaryGroupsFragmentHandler handler = this.mHandler;
                if (handler != null) {
                    handler.showEmptyState();
                }
                break;
            }
            case 2: {
                DiaryGroupsFragmentHandler handler = this.mHandler;
                if (handler != null) {
                    handler.refreshGroups();
                }
                break;
            }
            case 3: {
                DiaryGroupsFragmentHandler handler = this.mHandler;
                if (handler != null) {
                    handler.clearSelection();
                }
                break;
            }
        }
    }
}
