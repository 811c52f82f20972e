/*
 * Binds another layout of the ballistic entries screen to the same view model and handler types,
 * using the same dirty-bit scheme. Setters and observable callbacks OR bits into mDirtyFlags and
 * request a rebind, and executeBindings takes and clears those bits and updates only the affected
 * views. Here the fab is shown according to whether the view model's profile list is non-empty.
 * The swipe layout is enabled only while the list state is Normal, and its refreshing indicator
 * follows the loading flag alone. Fab clicks go through a reused OnClickListenerImpl to the
 * handler's bindRootView.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.ballistic.fragments.handlers.BallisticRootFragmentHandler;
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticListViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.global.ListState;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public class FragmentBallisticEntriesBindingSw600dpImpl extends FragmentBallisticEntriesBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.nestedScrollView, 3);
    }
    public OnClickListenerImpl clickListener;
    /**
     * Bits: 0x1 loading, 0x2 profile list, 0x4 list state, 0x8 view model set, 0x10 handler set,
     * 0x20 full refresh. The constructor's invalidateAll replaces the initial all-ones value with
     * 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentBallisticEntriesBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentBallisticEntriesBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable slots, 0 to 2, even though mapBindings still collects four
        // views.
        super(bindingComponent, root, 3
            , (CoordinatorLayout) bindings[0]
            , (IconScaleCenterFab) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so on its own it forces a full bind.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Same ids as the setters' notifyPropertyChanged calls; any other id returns false.
        boolean variableSet = true;
        if (101 == variableId) {
            setListViewModel((BallisticListViewModel) variable);
        }
        else if (42 == variableId) {
            setRootHandler((BallisticRootFragmentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListViewModel(@Nullable BallisticListViewModel ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            // 0x8 is in the loading, profile-list and list-state masks, so all three observables
            // are reread and re-registered against the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setRootHandler(@Nullable BallisticRootFragmentHandler RootHandler) {
        this.mRootHandler = RootHandler;
        synchronized(this) {
            // 0x10 appears only in 0x39 and 0x30, so a new handler refreshes the refresh listener
            // and the fab click and leaves fab visibility and swipe enablement alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 loading, 1 profile list, 2 list state. Only a whole-object change, fieldId 0,
        // marks a bit and returns true.
        switch (localFieldId) {
            case 0 : {
                ObservableBoolean listViewModelIsLoading = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableArrayList<?> listViewModelItems = (ObservableArrayList<?>) object;
                return onChangeListViewModelItems(fieldId);
            }
            case 2 : {
                ObservableField<?> listViewModelListState = (ObservableField<?>) object;
                return onChangeListViewModelListState(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeListViewModelItems(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks 0x2 so the fab's visibility is recomputed from the list's emptiness.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListViewModelListState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only mask 0x2c contains 0x4, so just the swipe layout's enabled state is
                    // recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during the pass set fresh
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BallisticListViewModel listViewModel = mListViewModel;
        BallisticRootFragmentHandler rootHandler = mRootHandler;
        boolean listViewModelIsLoadingGetValue = false;
        boolean listViewModelItemsIsNotEmpty = false;
        boolean listViewModelListStateIsListStateNormal = false;
        SwipeRefreshLayout.OnRefreshListener rootHandlerRefreshListener = null;
        OnClickListenerImpl rootHandlerOnClickListener = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x39 includes the handler bit because bindRefreshing receives the loading value and
            // the listener together.
            if ((dirtyFlags & 0x39L) != 0) {
                    ObservableBoolean listViewModelIsLoading = null;
                    if (listViewModel != null) {
                        // read ListViewModel.isLoading
                        listViewModelIsLoading = listViewModel.getLoading();
                    }
                    updateRegistration(0, listViewModelIsLoading);

                    if (listViewModelIsLoading != null) {
                        // read ListViewModel.isLoading.get()
                        listViewModelIsLoadingGetValue = listViewModelIsLoading.get();
                    }
            }
            // Example: an empty list gives false, and bindGoneUnless receives false. A list with
            // one profile gives true. With no view model the list is null, the ternary yields
            // false, and the negation makes the result true.
            if ((dirtyFlags & 0x2aL) != 0) {
                    ObservableArrayList<IBallisticProfileModel> listViewModelItems = null;
                    if (listViewModel != null) {
                        // read ListViewModel.items
                        listViewModelItems = listViewModel.getProfiles();
                    }
                    updateRegistration(1, listViewModelItems);

                    // read !(ListViewModel.items.isEmpty())
                    listViewModelItemsIsNotEmpty = !(listViewModelItems != null ? listViewModelItems.isEmpty() : false);
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    ObservableField<ListState> listViewModelListState = null;
                    ListState listViewModelListStateGetValue = null;
                    if (listViewModel != null) {
                        // read ListViewModel.listState
                        listViewModelListState = listViewModel.getListState();
                    }
                    updateRegistration(2, listViewModelListState);

                    if (listViewModelListState != null) {
                        // read ListViewModel.listState.get()
                        listViewModelListStateGetValue = listViewModelListState.get();
                    }

                    // A null list state is not ListState.Normal, so pull-to-refresh is disabled.
                    listViewModelListStateIsListStateNormal = (listViewModelListStateGetValue) == (ListState.Normal);
            }
        }
        // The refresh listener and the click listener are both built inside this gate, which works
        // because 0x30 is a subset of 0x39.
        long refreshFlags = dirtyFlags & 0x39L;
        if (refreshFlags != 0) {
                if (rootHandler != null) {
                    rootHandlerRefreshListener = rootHandler.getRefreshListener();
                }
                if ((dirtyFlags & 0x30L) != 0 && rootHandler != null) {
                    if (clickListener == null) {
                        clickListener = new OnClickListenerImpl();
                    }
                    // One listener object per binding, re-pointed at the current handler. A null
                    // handler leaves the local null, so the fab's listener is cleared below.
                    clickListener.value = rootHandler;
                    rootHandlerOnClickListener = clickListener;
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.fab.setOnClickListener(rootHandlerOnClickListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            BindableAdapter.bindGoneUnless(this.fab, listViewModelItemsIsNotEmpty);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.swipeRefresh.setEnabled(listViewModelListStateIsListStateNormal);
        }
        if (refreshFlags != 0) {
            // The refreshing value is the loading flag alone; no selectable flag is read in this
            // layout.
            SwipeRefreshBindingAdapterKt.bindRefreshing(this.swipeRefresh, listViewModelIsLoadingGetValue, rootHandlerRefreshListener);
        }
    }
    // Listener Stub Implementations
    public  static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Assigned before the listener is attached to the fab.
         */
        public BallisticRootFragmentHandler value;
        @Override
        public final void onClick(View arg0) {
            // Forwards the clicked view to the handler; the fab's listener is cleared when the
            // handler becomes null.
            this.value.bindRootView(arg0); 
        }
    }

}
