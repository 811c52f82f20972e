/*
 * Binds the phone layout of the connected-products list to a CPTableViewModel and a CPRootHandler.
 * Three observable fields of the view model are registered under local ids 0, 1 and 2: refresh
 * progress, list state and page state. Their change callbacks and the two setters OR bits into
 * dirtyFlags and request a rebind. executeBindings then snapshots the bits, reads only the fields
 * whose groups are dirty, and pushes visibility, FAB, swipe-refresh and loading state to the views
 * and the included progress bar. A FAB click reaches the handler through onCallbackClick.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPRootHandler;
import de.melledor.spo.hunting.connectivity.viewModels.CPTableViewModel;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.global.ListState;
import de.melledor.spo.hunting.shared.models.global.PageState;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

import kotlin.Unit;

public class FragmentConnectedProductsBindingImpl extends FragmentConnectedProductsBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: root 0, relative layout 1, coordinator 2, swipe refresh 3, FAB 4, the
        // progress bar include 5, and the id-mapped logo and recycler view 6 and 7.
        sIncludes =  new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"widget_progress_bar"}, new int[] {5}, new int[] {R.layout.widget_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_logo, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    /**
     * The bits are 0x1 progress state, 0x2 list state, 0x4 page state, 0x8 view model, 0x10
     * handler and 0x20 full rebind. 0x40 and 0x80 are only set on the local copy inside
     * executeBindings. Read and written under this object's lock.
     */
    public long dirtyFlags;
    @Nullable
    public final WidgetProgressBarBinding progressBarBinding;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public final OnClickListener fabClickListener;
    public FragmentConnectedProductsBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (CoordinatorLayout) objArr[2], (IconScaleCenterFab) objArr[4], (ImageView) objArr[6], (RelativeLayout) objArr[1], (RecyclerView) objArr[7]);
        this.dirtyFlags = -1;
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        this.relativeLayout.setTag(null);
        this.progressBarBinding = (WidgetProgressBarBinding) objArr[5];
        if (this.progressBarBinding != null) {
            setContainedBinding(this.progressBarBinding);
        }
        this.swipeRefreshLayout = (SwipeRefreshLayout) objArr[3];
        this.swipeRefreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 is handed back to onCallbackClick. The FAB is the only clickable source, so
        // the callback does not check the id.
        this.fabClickListener = new OnClickListener(this, 1);
        // Replaces the -1 set above with 0x20, so the first pass runs every branch.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirty = 0;
        // The snapshot is taken and cleared under the lock, so a change flagged while the views
        // are being updated stays set for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CPTableViewModel model = this.mViewModel;
        boolean listStateNormal1 = false;
        RxCommand<Unit, Unit> onRefreshClick = null;
        boolean refresh1 = false;
        ListState listState0 = null;
        ObservableField<ListState> listState2 = null;
        ObservableField<PageState> pageState = null;
        boolean pageStateNormal = false;
        boolean pageStateAllFiltered = false;
        PageState pageState2 = null;
        ObservableField<ProgressState> progressState = null;
        RxCommandProgress progressState2 = null;
        ProgressState progressState0 = null;
        boolean pageStateNotNormal = false;
        boolean fabVisible = false;
        boolean pageStateInitial = false;
        // 0x2f is the union of the three masks below. Each mask is its field's own bit plus 0x8
        // (view model replaced) and 0x20 (full rebind), for example 0x29 = 0x20 | 0x8 | 0x1.
        if ((dirty & 0x2fL) != 0) {
            if ((dirty & 0x29L) != 0) {
                if (model != null) {
                    onRefreshClick = model.getRefreshCommand();
                    progressState2 = model.getRefreshProgress();
                }
                if (progressState2 != null) {
                    progressState = progressState2.progressState;
                }
                // Registering under id 0 again moves the listener to the current field, so a
                // replaced view model stops sending updates. A null field only drops the old
                // registration.
                updateRegistration(0, progressState);
                if (progressState != null) {
                    progressState0 = progressState.get();
                }
                // A null model or field leaves progressState0 null, so refreshing reads false.
                refresh1 = progressState0 == ProgressState.Progress;
            }
            if ((dirty & 0x2aL) != 0) {
                if (model != null) {
                    listState2 = model.getListState();
                }
                updateRegistration(1, listState2);
                if (listState2 != null) {
                    listState0 = listState2.get();
                }
                listStateNormal1 = listState0 == ListState.Normal;
            }
            if ((dirty & 0x2cL) != 0) {
                if (model != null) {
                    pageState = model.getPageState();
                }
                updateRegistration(2, pageState);
                if (pageState != null) {
                    pageState2 = pageState.get();
                }
                pageStateNormal = pageState2 == PageState.Normal;
                pageStateNotNormal = pageState2 != PageState.Normal;
                pageStateInitial = pageState2 == PageState.Initial;
                // The 0x80 or 0x40 bit records which branch page state took, so the next block can
                // test it without comparing again.
                if ((dirty & 0x2cL) != 0) {
                    if (pageStateNotNormal) {
                        dirty |= 0x80L;
                    } else {
                        dirty |= 0x40L;
                    }
                }
            }
        }
        if ((dirty & 0x80L) != 0) {
            // Worked cases: Initial or null gives true here, and AllFiltered gives false. Normal
            // skips this block entirely because 0x80 is not set.
            if (pageState2 != PageState.AllFiltered) {
                pageStateAllFiltered = true;
            }
        }
        if ((dirty & 0x2cL) != 0) {
            if (pageStateNotNormal) {
                // So the relative layout shows only when page state is neither Normal nor
                // AllFiltered, for example Initial. For Normal, fabVisible stays false.
                fabVisible = pageStateAllFiltered;
            }
        }
        if ((dirty & 0x2cL) != 0) {
            // Example: Normal shows the coordinator and FAB, hides the relative layout and turns
            // loading off. Initial hides the coordinator and FAB, shows the relative layout and
            // turns loading on.
            BindableAdapter.bindGoneUnless(this.coordinatorLayout, pageStateNormal);
            BindableAdapter.bindFabShown(this.fab, pageStateNormal);
            BindableAdapter.bindGoneUnless(this.relativeLayout, fabVisible);
            this.progressBarBinding.setLoading(pageStateInitial);
        }
        if ((dirty & 0x20L) != 0) {
            // The click listener depends only on the full-rebind bit, so it is attached once after
            // invalidateAll, not on every state change.
            ViewBindingAdaptersKt.setThrottledClickListener(this.fab, this.fabClickListener);
        }
        if ((dirty & 0x2aL) != 0) {
            // Pull to refresh is enabled only while the list state is Normal.
            this.swipeRefreshLayout.setEnabled(listStateNormal1);
        }
        if ((dirty & 0x29L) != 0) {
            // Passes whether a refresh is running and the command the swipe gesture triggers. With
            // no model these are false and null.
            SwipeRefreshBindingAdapterKt.bindRxRefreshState(this.swipeRefreshLayout, refresh1, onRefreshClick);
        }
        // Runs after this binding's own updates, so the setLoading call above takes effect in the
        // same pass.
        executeBindingsOn(this.progressBarBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the bit that every mask in executeBindings includes.
            this.dirtyFlags = 32;
        }
        this.progressBarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field id 0, the whole-value change, is acted on. Any other id returns false
                // and is ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeListState(fieldId);
            case 2 :
                return onChangePageState(fieldId);
        }
        return false;
    }
    public final boolean onChangeListState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePageState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onCallbackClick(int sourceId) {
        // The handler is read once into a local, so the null check and the call see the same
        // object.
        CPRootHandler cPRootHandler = this.mHandler;
        if (cPRootHandler != null) {
            cPRootHandler.onRootAction();
        }
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object boundValue) {
        // 101 and 42 are the variable ids this layout accepts. Any other id returns false, so the
        // caller knows the value was not applied.
        if (101 == variableId) {
            setViewModel((CPTableViewModel) boundValue);
        }
        else if (42 == variableId) {
            setHandler((CPRootHandler) boundValue);
        }
        else {
            return false;
        }
        return true;
    }
    @Override
    public final void setHandler(@Nullable CPRootHandler ViewHandler) {
        this.mHandler = ViewHandler;
        synchronized (this) {
            // No block in executeBindings tests 0x10, because the click callback reads mHandler
            // when the click happens, not at bind time.
            this.dirtyFlags |= 16;
        }
        // Tells listeners on this binding that the variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPTableViewModel TableViewModel) {
        this.mViewModel = TableViewModel;
        synchronized (this) {
            // 0x8 is part of every field mask, so a new view model causes all three fields to be
            // reread and registered again.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
}
