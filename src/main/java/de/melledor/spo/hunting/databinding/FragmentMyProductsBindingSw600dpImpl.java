/*
 * Wide-screen variant of the product list binding. It keeps the same page-state containers, swipe
 * refresh wiring and button callbacks, and adds a content image that is kept visible while the
 * root view handler is loading or the page is in its Initial state. Inputs OR dirty bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * rereads only what changed, re-registers observables, updates the views and runs the two included
 * bindings. The handler's loading flag is read directly and never registered, so the image is
 * reconsidered only when the handler, the view model, the page state or a full refresh marks it
 * dirty.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
public class FragmentMyProductsBindingSw600dpImpl extends FragmentMyProductsBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots are mapped. The progress bar is included in view 0 and lands in slot 9,
        // and the no-entries layout is included in view 2 and lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"widget_progress_bar"}, new int[]{9}, new int[]{R.layout.widget_progress_bar});
        sIncludes.setIncludes(2, new String[]{"layout_my_products_no_entries"}, new int[]{8}, new int[]{R.layout.layout_my_products_no_entries});
        // Slot 12 becomes the recycler view; slots 10 and 11 are mapped by id but not kept as
        // fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428484, 10);
        sViewsWithIds.put(2131428268, 11);
        sViewsWithIds.put(2131428504, 12);
    }

    @Nullable
    public final WidgetProgressBarBinding progressBarBinding;
    @NonNull
    public final ImageView contentImage;
    @Nullable
    public final LayoutMyProductsNoEntriesBinding noEntriesBinding;
    @NonNull
    public final SwipeRefreshLayout listSwipeRefresh;
    @NonNull
    public final RelativeLayout relativeLayout;
    @Nullable
    public final OnClickListener primaryFabListener;
    @Nullable
    public final OnClickListener secondaryFabListener;
    /**
     * Bits 0x1 to 0x20 mean list state, running flag, page state, view model, handler and full
     * refresh. 0x40 and 0x80 are set only on the local copy inside executeBindings and record
     * whether the handler was loading.
     */
    public long mDirtyFlags = -1L;

    public FragmentMyProductsBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
            sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private FragmentMyProductsBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the root RelativeLayout, 1 the content image, 2 the outer swipe layout, 3
        // the coordinator, 4 the list swipe layout, 5 and 7 the secondary and primary buttons, and
        // 6 the container tied to AllFiltered.
        super(bindingComponent, root,
            (CoordinatorLayout) bindings[3],
            (IconScaleCenterFab) bindings[7], (IconScaleCenterFab) bindings[5],
            (RecyclerView) bindings[12], (SwipeRefreshLayout) bindings[2]);
        this.coordinatorLayout.setTag(null);
        this.primaryFab.setTag(null);
        this.secondaryFab.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBarBinding = (WidgetProgressBarBinding) bindings[9];
        // Later code uses both included bindings without a null check, so the layout must provide
        // both.
        if (this.progressBarBinding != null) {
            setContainedBinding(this.progressBarBinding);
        }
        this.contentImage = (android.widget.ImageView) bindings[1];
        this.contentImage.setTag(null);
        this.noEntriesBinding = (LayoutMyProductsNoEntriesBinding) bindings[8];
        if (this.noEntriesBinding != null) {
            setContainedBinding(this.noEntriesBinding);
        }
        this.listSwipeRefresh = (SwipeRefreshLayout) bindings[4];
        this.listSwipeRefresh.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[6];
        this.relativeLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Keeps this binding reachable from the root view under a fixed tag key.
        root.setTag(2131427809, this);
        // Each listener reports its id back to onCallbackClick: 2 for the primary button, 1 for
        // the secondary.
        this.primaryFabListener = new OnClickListener(this, 2);
        this.secondaryFabListener = new OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first pass evaluates every branch.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed under the lock, so a change arriving mid-pass sets new
        // bits for the next pass.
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
        // Declared here so the not-loading branch further down can reuse the observable and value
        // that the page-state branch read.
        PageState viewModelPageStateValue = null;
        ObservableField viewModelPageState = null;
        boolean rootViewHandlerIsLoading = false;
        de.melledor.spo.hunting.products.viewModels.MPTableViewModel viewModel = mViewModel;
        de.melledor.spo.hunting.products.viewHandlers.MPRootViewHandler rootViewHandler = mRootViewHandler;

        // 0x2f excludes only the handler bit, so a handler-only change skips these reads.
        if ((dirtyFlags & 0x2fL) != 0) {

                if ((dirtyFlags & 0x29L) != 0) {

                    // read viewModel.listState
                    ObservableField listState = viewModel != null ? viewModel.getListState() : null;
                    // Moves slot 0's listener to the current list-state observable, or removes it
                    // when there is no view model.
                    updateRegistration(0, listState);

                    // read viewModel.listState.o
                    listStateNormal = (listState != null ? (ListState) listState.get() : null) == ListState.Normal;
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

                    // Registered even when null, so an old command's flag is no longer watched;
                    // without a command, isExecuting stays false.
                    updateRegistration(1, commandRunning);

                    if (commandRunning != null) {
                        // read viewModel.loadCommand.isExecuting.o
                        isExecuting = commandRunning.get();
                    }
                }

                if ((dirtyFlags & 0x2cL) != 0) {

                    // read viewModel.pageState
                    viewModelPageState = viewModel != null ? viewModel.getPageState() : null;
                    updateRegistration(2, viewModelPageState);

                    // read viewModel.pageState.o
                    viewModelPageStateValue = viewModelPageState != null ? (PageState) viewModelPageState.get() : null;

                    // These are equality checks on one value, so at most one flag is true; a null
                    // page state leaves all four false.
                    pageStateNormal = viewModelPageStateValue == PageState.Normal;
                    pageStateEmpty = viewModelPageStateValue == PageState.Empty;
                    pageStateAllFiltered = viewModelPageStateValue == PageState.AllFiltered;
                    pageStateInitial = viewModelPageStateValue == PageState.Initial;
                }
        }

        // 0x3c is page state, view model, handler or full refresh, which are the inputs the
        // content image depends on. A null handler counts as not loading.
        if ((dirtyFlags & 0x3cL) != 0) {
            // read RootViewHandler.isLoading
            if (rootViewHandler != null) {
                rootViewHandlerIsLoading = rootViewHandler.isLoading();
            }

            // Records the result in the local flags only, 0x80 when loading and 0x40 when not;
            // mDirtyFlags is not changed.
            if ((dirtyFlags & 0x3cL) != 0) {
                if (rootViewHandlerIsLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // the page state is only needed while the handler is not loading
        if ((dirtyFlags & 0x40L) != 0) {

            // read viewModel.pageState
            if (viewModel != null) {
                // When the page-state branch above was skipped, for example after a handler-only
                // change, the observable is fetched here so the Initial check uses the current
                // state.
                viewModelPageState = viewModel.getPageState();
            }
            // Registering again keeps slot 2 on this observable, the same slot the page-state
            // branch uses.
            updateRegistration(2, viewModelPageState);

            // read viewModel.pageState.o
            pageStateInitial = (viewModelPageState != null ? (PageState) viewModelPageState.get() : viewModelPageStateValue) == PageState.Initial;
        }

        // Worked cases: a loading handler gives true without reading the page state; a handler
        // that is not loading with page state Initial gives true; Normal, or no view model, gives
        // false. When 0x3c is clear the value is false and unused.
        boolean contentImageVisible = (dirtyFlags & 0x3cL) != 0 ? (rootViewHandlerIsLoading ? true : pageStateInitial) : false;

        // Each container is tied to one page state: the coordinator to Normal, the filtered
        // container to AllFiltered, the outer swipe layout to Empty, and the progress bar's
        // loading flag to Initial.
        if ((dirtyFlags & 0x2cL) != 0) {
            BindableAdapter.bindGoneUnless(this.coordinatorLayout, pageStateNormal);
            this.progressBarBinding.setLoading(pageStateInitial);
            BindableAdapter.bindGoneUnless(this.relativeLayout, pageStateAllFiltered);
            BindableAdapter.bindGoneUnless(this.swipeRefreshLayout, pageStateEmpty);
        }
        // Click listeners are attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryFab.setOnClickListener(this.primaryFabListener);
            this.secondaryFab.setOnClickListener(this.secondaryFabListener);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // The image is updated under the same 0x3c mask that produced contentImageVisible.
            BindableAdapter.bindGoneUnless(this.contentImage, contentImageVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Hands the handler to the no-entries layout when the handler is replaced or on a
            // refresh.
            this.noEntriesBinding.setViewHandler(rootViewHandler);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // List pull to refresh is enabled only in the Normal list state and is disabled when
            // there is no view model.
            this.listSwipeRefresh.setEnabled(listStateNormal);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Both swipe layouts get the same running flag and command; without a view model they
            // receive false and null.
            de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt.bindPromiseRefreshCommand(this.listSwipeRefresh, isExecuting, viewModelLoadCommand);
            de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt.bindPromiseRefreshCommand(this.swipeRefreshLayout, isExecuting, viewModelLoadCommand);
        }
        // The children execute in this pass, so the variables just set on them apply now.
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
        // Pending work in either child makes this binding report pending too.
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
            // Assigned rather than ORed, because 0x20 alone makes every branch run; the children
            // are reset as well.
            mDirtyFlags = 32L;
        }
        this.noEntriesBinding.invalidateAll();
        this.progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the registrations in executeBindings. Returning true tells the caller a
        // rebind is needed, and only fieldId 0 counts as a change.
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
                return android_databinding_fieldchange_viewModelPageState(fieldId);
        }
        return false;
    }

    /**
     * Marks 0x2, so the next pass rereads the running flag and rebinds both swipe layouts.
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
     * Marks 0x4, which falls inside 0x3c, so a page-state change also reconsiders the content
     * image.
     */
    public boolean android_databinding_fieldchange_viewModelPageState(int fieldId) {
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
        // Id 101 is the view model and id 42 the handler. Other ids return false, and a value of
        // the wrong type under a known id fails the cast.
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
        // Bit 0x10 reaches the no-entries layout and, through 0x3c, the content image. Clicks read
        // the field directly and see the new handler at once.
        this.mRootViewHandler = RootViewHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable de.melledor.spo.hunting.products.viewModels.MPTableViewModel ViewModel) {
        // Bit 0x8 rereads every observable from the new view model and moves the registrations to
        // it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // Both sources forward to onNavigateBack; with no handler set, the click does nothing.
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
