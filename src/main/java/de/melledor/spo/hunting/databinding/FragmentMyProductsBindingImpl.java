/*
 * Binds the product list screen to an MPTableViewModel and an MPRootViewHandler. Setters and
 * observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, reads only the view-model values whose bits are set and
 * re-registers the observables it read. It then pushes the results to the views and runs the two
 * included layouts. Page state picks the visible container, list state enables pull to refresh,
 * and the load command's running flag drives both swipe layouts. Both floating buttons call back
 * into onCallbackClick, which forwards to the root view handler.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.products.viewHandlers.MPRootViewHandler;
import de.melledor.spo.hunting.products.viewModels.MPTableViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.global.ListState;
import de.melledor.spo.hunting.shared.models.global.PageState;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

@SuppressWarnings("unchecked")
public class FragmentMyProductsBindingImpl extends FragmentMyProductsBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots are mapped. The progress bar layout is included in view 0 and lands in slot
        // 8, and the no-entries layout is included in view 1 and lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"widget_progress_bar"}, new int[]{8}, new int[]{R.layout.widget_progress_bar});
        sIncludes.setIncludes(1, new String[]{"layout_my_products_no_entries"}, new int[]{7}, new int[]{R.layout.layout_my_products_no_entries});
        // These views are found by id rather than by tag. Slot 11 becomes the recycler view; slots
        // 9 and 10 are mapped but not kept as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428484, 9);
        sViewsWithIds.put(2131428268, 10);
        sViewsWithIds.put(2131428504, 11);
    }

    @Nullable
    public final WidgetProgressBarBinding progressBarBinding;
    @Nullable
    public final LayoutMyProductsNoEntriesBinding noEntriesBinding;
    @NonNull
    public final SwipeRefreshLayout listSwipeRefresh;
    @NonNull
    public final RelativeLayout relativeLayout;
    @Nullable
    public final OnClickListener secondaryFabListener;
    @Nullable
    public final OnClickListener primaryFabListener;
    /**
     * Bits: 0x1 list state changed, 0x2 load command running flag changed, 0x4 page state changed,
     * 0x8 view model set, 0x10 root view handler set, 0x20 full refresh. Each mask below joins a
     * source bit with the bits that replace its owner; for example, 0x29 is list state, view model
     * or refresh.
     */
    public long mDirtyFlags = -1L;

    public FragmentMyProductsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
            sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private FragmentMyProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout: 0 is the root RelativeLayout, 1 the outer swipe layout, 2
        // the coordinator, 3 the list swipe layout, 4 and 6 the secondary and primary buttons, and
        // 5 the container tied to the AllFiltered state.
        super(bindingComponent, root,
            (CoordinatorLayout) bindings[2],
            (IconScaleCenterFab) bindings[6], (IconScaleCenterFab) bindings[4],
            (RecyclerView) bindings[11], (SwipeRefreshLayout) bindings[1]);
        // Clears the tags the layout carried for view lookup, since the views are now held in
        // fields.
        this.coordinatorLayout.setTag(null);
        this.primaryFab.setTag(null);
        this.secondaryFab.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBarBinding = (WidgetProgressBarBinding) bindings[8];
        // hasPendingBindings, invalidateAll and executeBindings call both included bindings
        // without a null check, so the layout must provide both includes.
        if (this.progressBarBinding != null) {
            setContainedBinding(this.progressBarBinding);
        }
        this.noEntriesBinding = (LayoutMyProductsNoEntriesBinding) bindings[7];
        if (this.noEntriesBinding != null) {
            setContainedBinding(this.noEntriesBinding);
        }
        this.listSwipeRefresh = (SwipeRefreshLayout) bindings[3];
        this.listSwipeRefresh.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[5];
        this.relativeLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so it can be retrieved from
        // the root.
        root.setTag(2131427809, this);
        // Each listener reports its id back to onCallbackClick: 1 for the secondary button, 2 for
        // the primary.
        this.secondaryFabListener = new OnClickListener(this, 1);
        this.primaryFabListener = new OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first pass evaluates every branch.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean listStateNormal = false;
        PromiseCommand viewModelLoadCommand = null;
        boolean isExecuting = false;
        boolean pageStateNormal = false;
        boolean pageStateEmpty = false;
        boolean pageStateAllFiltered = false;
        boolean pageStateInitial = false;
        de.melledor.spo.hunting.products.viewModels.MPTableViewModel viewModel = mViewModel;
        de.melledor.spo.hunting.products.viewHandlers.MPRootViewHandler rootViewHandler = mRootViewHandler;

        // 0x2f is every bit except the handler's, so a change to the handler alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x2fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                // read viewModel.listState
                ObservableField viewModelListState = viewModel != null ? viewModel.getListState() : null;
                // Re-registering slot 0 moves the listener to the current list-state observable;
                // with no view model it registers null and stops listening.
                updateRegistration(0, viewModelListState);

                // read viewModel.listState.o
                listStateNormal = (viewModelListState != null ? (ListState) viewModelListState.get() : null) == ListState.Normal;
            }

            if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadCommand
                    viewModelLoadCommand = viewModel.getLoadCommand();
                }

                ObservableBoolean commandRunning = null;
                if (viewModelLoadCommand != null) {
                    // read viewModel.loadCommand.isExecuting
                    commandRunning = viewModelLoadCommand.isExecuting;
                }

                // Registered even when null, so the running flag of a replaced command is no
                // longer observed.
                updateRegistration(1, commandRunning);

                // With no view model or no command, isExecuting stays false and the command passed
                // on below is null.
                if (commandRunning != null) {
                    // read viewModel.loadCommand.isExecuting.o
                    isExecuting = commandRunning.get();
                }
            }

            if ((dirtyFlags & 0x2cL) != 0) {

                // read viewModel.pageState
                ObservableField viewModelPageState = viewModel != null ? viewModel.getPageState() : null;
                updateRegistration(2, viewModelPageState);

                // read viewModel.pageState.o
                PageState viewModelPageStateValue = viewModelPageState != null ? (PageState) viewModelPageState.get() : null;

                // The four flags are equality checks on one value, so at most one is true; a null
                // page state, as with no view model, leaves all four false.
                pageStateNormal = viewModelPageStateValue == PageState.Normal;
                pageStateEmpty = viewModelPageStateValue == PageState.Empty;
                pageStateAllFiltered = viewModelPageStateValue == PageState.AllFiltered;
                pageStateInitial = viewModelPageStateValue == PageState.Initial;
            }
        }

        // Each container is tied to one page state: the coordinator to Normal, the filtered
        // container to AllFiltered, the outer swipe layout to Empty, and the progress bar's
        // loading flag to Initial.
        if ((dirtyFlags & 0x2cL) != 0) {
            BindableAdapter.bindGoneUnless(this.coordinatorLayout, pageStateNormal);
            this.progressBarBinding.setLoading(pageStateInitial);
            BindableAdapter.bindGoneUnless(this.relativeLayout, pageStateAllFiltered);
            BindableAdapter.bindGoneUnless(this.swipeRefreshLayout, pageStateEmpty);
        }
        // Click listeners are attached only on a full refresh, not on ordinary data changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryFab.setOnClickListener(this.primaryFabListener);
            this.secondaryFab.setOnClickListener(this.secondaryFabListener);
        }
        // The no-entries layout receives the handler as its own variable when the handler is
        // replaced or on a refresh.
        if ((dirtyFlags & 0x30L) != 0) {
            this.noEntriesBinding.setViewHandler(rootViewHandler);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Pull to refresh on the list is enabled only while the list state is Normal; a
            // missing view model disables it.
            this.listSwipeRefresh.setEnabled(listStateNormal);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Both swipe layouts get the same running flag and command; without a view model they
            // receive false and null.
            de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt.bindPromiseRefreshCommand(this.listSwipeRefresh, isExecuting, viewModelLoadCommand);
            de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt.bindPromiseRefreshCommand(this.swipeRefreshLayout, isExecuting, viewModelLoadCommand);
        }
        // The child bindings are executed here, so the variables set on them above take effect in
        // this pass.
        executeBindingsOn(this.noEntriesBinding);
        executeBindingsOn(this.progressBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also makes this binding report pending.
        if (this.noEntriesBinding.hasPendingBindings()) {
            return true;
        }
        if (this.progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x20 alone already makes every branch in
            // executeBindings run.
            mDirtyFlags = 32L;
        }
        // The children are invalidated too, so their whole state is reapplied on the next pass.
        this.noEntriesBinding.invalidateAll();
        this.progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 are the list state, running flag and page state registered in
        // executeBindings; returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                // viewModel.listState changed
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return android_databinding_fieldchange_loadCommandIsExecuting(fieldId);
            case 2 :
                return android_databinding_fieldchange_pageState(fieldId);
        }
        return false;
    }

    /**
     * Marks 0x2, so the next pass rereads only the running flag and rebinds both swipe layouts.
     */
    public boolean android_databinding_fieldchange_loadCommandIsExecuting(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x4, so the next pass rereads the page state and updates the four views tied to it.
     */
    public boolean android_databinding_fieldchange_pageState(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 101 sets the view model and id 42 the handler. Any other id returns false, and a
        // value of the wrong type under a known id fails the cast.
        if (101 == variableId) {
            setViewModel((de.melledor.spo.hunting.products.viewModels.MPTableViewModel) variable);
        } else
        if (42 == variableId) {
            setRootViewHandler((de.melledor.spo.hunting.products.viewHandlers.MPRootViewHandler) variable);
        } else
        {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRootViewHandler(@Nullable de.melledor.spo.hunting.products.viewHandlers.MPRootViewHandler RootViewHandler) {
        // Bit 0x10 limits the rebind to the no-entries layout's handler. Clicks read the field
        // directly, so they see the new handler at once.
        this.mRootViewHandler = RootViewHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable de.melledor.spo.hunting.products.viewModels.MPTableViewModel ViewModel) {
        // Bit 0x8 rereads all three observables from the new view model and moves their
        // registrations to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // Source 1 is the secondary button and 2 the primary. Both forward to onNavigateBack, and
        // with no handler set the click does nothing.
        switch (sourceId) {

            case 1: {
                // RootViewHandler
                de.melledor.spo.hunting.products.viewHandlers.MPRootViewHandler rootViewHandler = mRootViewHandler;



                if (!(rootViewHandler != null)) break;
                // Do the click
                rootViewHandler.onNavigateBack();

                break;
            }

            case 2: {
                // RootViewHandler
                de.melledor.spo.hunting.products.viewHandlers.MPRootViewHandler rootViewHandler = mRootViewHandler;



                if (!(rootViewHandler != null)) break;
                // Do the click
                rootViewHandler.onNavigateBack();

                break;
            }

        }
    }

}
