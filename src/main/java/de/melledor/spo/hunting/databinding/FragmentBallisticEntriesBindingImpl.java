/*
 * Binds the ballistic entries screen to a BallisticListViewModel and a
 * BallisticRootFragmentHandler. The two setters and the observable-change callbacks each OR a bit
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The fab's visibility follows the page state, the
 * swipe layout's enabled state follows the list state, and its refreshing indicator and listener
 * come from the loading and selectable flags plus the handler. Every read and write of mDirtyFlags
 * happens while holding the binding's own lock.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.ballistic.fragments.handlers.BallisticRootFragmentHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticListViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.global.ListState;
import de.melledor.spo.hunting.shared.models.global.PageState;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public class FragmentBallisticEntriesBindingImpl extends FragmentBallisticEntriesBinding  {

    /**
     * Puts the view with id nestedScrollView into slot 3 of the array that mapBindings returns,
     * which the private constructor reads as bindings[3].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.nestedScrollView, 3);
    }
    /**
     * Created once by executeBindings and kept; later rebinds only swap the handler it forwards
     * to.
     */
    public OnClickListenerImpl clickListener;
    /**
     * Pending-update bits: 0x1 page state, 0x2 loading, 0x4 selectable, 0x8 list state, 0x10 view
     * model set, 0x20 handler set, 0x40 full refresh. The bits 0x80 and 0x100 exist only in the
     * local copy inside executeBindings. The field starts with every bit set, but the
     * constructor's invalidateAll replaces that with 0x40.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * mapBindings walks root and returns an array of four views, which the private constructor
     * casts into the typed fields.
     */
    public FragmentBallisticEntriesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentBallisticEntriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the number of observable slots, matching registration ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (CoordinatorLayout) bindings[0]
            , (IconScaleCenterFab) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which runs every group because 0x40 is in each mask.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, because every mask tested in
                // executeBindings contains 0x40, so any pending field bits would be recomputed
                // anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 101 and 42 are the same ones the setters pass to notifyPropertyChanged. Any
        // other id returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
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
            // 0x10 is in the page-state, loading and list-state masks, so all three groups are
            // reread and their registrations move to the new model's observables. A null model
            // leaves each derived value at its false default.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setRootHandler(@Nullable BallisticRootFragmentHandler RootHandler) {
        this.mRootHandler = RootHandler;
        synchronized(this) {
            // 0x20 is in the refresh mask 0x76 and the click mask 0x60, so a new handler refreshes
            // the refresh listener and the fab click, but not the page or list state.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 page state, 1 loading, 2
        // selectable, 3 list state. Only fieldId 0, meaning the observable as a whole changed,
        // marks a bit and returns true so a rebind follows. Other field ids and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 : {
                ObservableField<?> listViewModelPageState = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableBoolean listViewModelIsLoading = (ObservableBoolean) object;
                return onChangeListViewModelIsLoading(fieldId);
            }
            case 2 : {
                ObservableBoolean listViewModelIsSelectable = (ObservableBoolean) object;
                return onChangeListViewModelIsSelectable(fieldId);
            }
            case 3 : {
                ObservableField<?> listViewModelListState = (ObservableField<?>) object;
                return onChangeListViewModelListState(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeListViewModelIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks 0x2 so the refresh group reruns; the new value can switch which
                    // branch, 0x80 or 0x100, executeBindings takes.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListViewModelIsSelectable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 sits inside 0x76, so the whole refresh group reruns, not only the
                    // selectable read.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListViewModelListState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the list-state mask 0x58 contains 0x8, so just the swipe layout's
                    // enabled state is recomputed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BallisticListViewModel listViewModel = mListViewModel;
        BallisticRootFragmentHandler rootHandler = mRootHandler;
        // Defaults used when a group is skipped or its source is null. Each view update below is
        // gated by the same mask as its group, so skipped groups never push these defaults.
        boolean listViewModelPageStateIsPageStateNormal = false;
        boolean listViewModelIsLoadingGetValue = false;
        boolean listViewModelListStateIsListStateNormal = false;
        boolean listViewModelIsSelectableGetValue = false;
        OnClickListenerImpl rootHandlerOnClickListener = null;
        SwipeRefreshLayout.OnRefreshListener rootHandlerRefreshListener = null;

        // 0x7f is the union of all seven external bits, so this fails only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                    ObservableField<PageState> listViewModelPageState = null;
                    PageState listViewModelPageStateGetValue = null;
                    if (listViewModel != null) {
                        // read ListViewModel.pageState
                        listViewModelPageState = listViewModel.getPageState();
                    }
                    // Moves slot 0 onto the current observable, or unregisters it when null, so
                    // later page-state changes reach onFieldChange case 0.
                    updateRegistration(0, listViewModelPageState);

                    if (listViewModelPageState != null) {
                        // read ListViewModel.pageState.get()
                        listViewModelPageStateGetValue = listViewModelPageState.get();
                    }

                    listViewModelPageStateIsPageStateNormal = (listViewModelPageStateGetValue) == (PageState.Normal);
            }
            // 0x76 also covers the handler bit and the selectable bit, because bindRefreshing
            // takes the refreshing value and the listener in one call, so a change to any input
            // recomputes both.
            if ((dirtyFlags & 0x76L) != 0) {
                    ObservableBoolean listViewModelIsLoading = null;
                    if (listViewModel != null) {
                        // read ListViewModel.isLoading
                        listViewModelIsLoading = listViewModel.getLoading();
                    }
                    updateRegistration(1, listViewModelIsLoading);

                    if (listViewModelIsLoading != null) {
                        // read ListViewModel.isLoading.get()
                        listViewModelIsLoadingGetValue = listViewModelIsLoading.get();
                    }
                    // isSelectable is only read while not loading
                    if (listViewModelIsLoadingGetValue) {
                        // Example: setting the view model (0x10) while loading is false adds 0x80,
                        // so isSelectable is read and registered below. While loading is true,
                        // 0x100 is added instead and isSelectable is not read.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    ObservableField<ListState> listViewModelListState = null;
                    ListState listViewModelListStateGetValue = null;
                    if (listViewModel != null) {
                        // read ListViewModel.listState
                        listViewModelListState = listViewModel.getListState();
                    }
                    updateRegistration(3, listViewModelListState);

                    if (listViewModelListState != null) {
                        // read ListViewModel.listState.get()
                        listViewModelListStateGetValue = listViewModelListState.get();
                    }

                    // A null list state compares unequal to ListState.Normal, so swipe-to-refresh
                    // stays disabled until the state is Normal.
                    listViewModelListStateIsListStateNormal = (listViewModelListStateGetValue) == (ListState.Normal);
            }
        }
        // Reuses the loading mask; the refreshing value, the refresh listener and the click
        // listener are all derived inside this gate.
        long refreshFlags = dirtyFlags & 0x76L;
        if (refreshFlags != 0) {
                if (rootHandler != null) {
                    rootHandlerRefreshListener = rootHandler.getRefreshListener();
                }
                // 0x60 is a subset of 0x76, so this test is reached whenever the click listener
                // needs rebuilding. With a null handler the local stays null, and the fab's
                // listener is cleared below.
                if ((dirtyFlags & 0x60L) != 0 && rootHandler != null) {
                    if (clickListener == null) {
                        clickListener = new OnClickListenerImpl();
                    }
                    // Re-points the one shared instance instead of allocating a new listener on
                    // each rebind.
                    clickListener.value = rootHandler;
                    rootHandlerOnClickListener = clickListener;
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                ObservableBoolean listViewModelIsSelectable = null;
                if (listViewModel != null) {
                    // read ListViewModel.isSelectable
                    listViewModelIsSelectable = listViewModel.getSelectable();
                }
                // Slot 2 is updated only on the not-loading path, where 0x80 was set above.
                updateRegistration(2, listViewModelIsSelectable);

                if (listViewModelIsSelectable != null) {
                    // read ListViewModel.isSelectable.get()
                    listViewModelIsSelectableGetValue = listViewModelIsSelectable.get();
                }
        }
        // read ListViewModel.isLoading.get() ? true : ListViewModel.isSelectable.get()
        boolean listViewModelIsLoadingListViewModelIsSelectableGetValue = refreshFlags != 0 ? ((listViewModelIsLoadingGetValue) ? (true) : (listViewModelIsSelectableGetValue)) : false;
        // Only a handler change or a full refresh reassigns the fab's click listener.
        if ((dirtyFlags & 0x60L) != 0) {
            this.fab.setOnClickListener(rootHandlerOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Passes true only when the page state is exactly PageState.Normal; a null model or
            // state gives false.
            BindableAdapter.bindGoneUnless(this.fab, listViewModelPageStateIsPageStateNormal);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.swipeRefresh.setEnabled(listViewModelListStateIsListStateNormal);
        }
        // The refreshing value is true while loading, otherwise the selectable flag. Example:
        // loading false and selectable true gives true, both false gives false.
        if (refreshFlags != 0) {
            SwipeRefreshBindingAdapterKt.bindRefreshing(this.swipeRefresh, listViewModelIsLoadingListViewModelIsSelectableGetValue, rootHandlerRefreshListener);
        }
    }
    // Listener Stub Implementations
    public  static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Set by executeBindings before this listener is attached to the fab, and replaced on each
         * handler change.
         */
        public BallisticRootFragmentHandler value;
        @Override
        public final void onClick(View arg0) {
            // Hands the clicked view to the handler. The listener is attached only when a handler
            // exists, and the fab's listener is cleared when the handler becomes null.
            this.value.bindRootView(arg0); 
        }
    }

}
