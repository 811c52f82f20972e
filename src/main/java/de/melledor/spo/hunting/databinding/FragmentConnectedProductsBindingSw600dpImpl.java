/*
 * Binds the wider-screen variant of the connected-products list. It uses the same observed fields,
 * dirty bits, setters and click path as the phone variant, but binds different views: the image
 * view's visibility is driven, while the relative layout is only looked up. The image view also
 * depends on the handler. executeBindings calls its onBackPressed, and when that returns false it
 * falls back to whether the page state is Initial.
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
import de.melledor.spo.hunting.connectivity.viewHandlers.CPViewHandler;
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

public class FragmentConnectedProductsBindingSw600dpImpl extends FragmentConnectedProductsBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, image view 1, coordinator 2, swipe refresh 3, FAB 4, the progress
        // bar include 5, and the id-mapped separator, logo and recycler view 6 to 8.
        sIncludes =  new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"widget_progress_bar"}, new int[] {5}, new int[] {R.layout.widget_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_modal_right_separator, 6);
        sViewsWithIds.put(R.id.background_logo, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    /**
     * Same bit layout as the phone variant, except that 0x10 (handler) here feeds the 0x3c mask,
     * and 0x40 and 0x80 record the handler's result.
     */
    public long dirtyFlags;
    @Nullable
    public final WidgetProgressBarBinding progressBarBinding;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public final OnClickListener fabClickListener;
    public FragmentConnectedProductsBindingSw600dpImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsBindingSw600dpImpl(DataBindingComponent component, View view, Object[] objArr) {
        // Unlike the phone layout, slot 1 is the image view, and the relative layout is the
        // id-mapped separator in slot 6, which gets no tag reset below.
        super(component, view, (CoordinatorLayout) objArr[2], (IconScaleCenterFab) objArr[4], (ImageView) objArr[1], (RelativeLayout) objArr[6], (RecyclerView) objArr[8]);
        this.dirtyFlags = -1;
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        this.imageView.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        this.progressBarBinding = (WidgetProgressBarBinding) objArr[5];
        if (this.progressBarBinding != null) {
            setContainedBinding(this.progressBarBinding);
        }
        this.swipeRefreshLayout = (SwipeRefreshLayout) objArr[3];
        this.swipeRefreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 comes back to onCallbackClick, which does not check it.
        this.fabClickListener = new OnClickListener(this, 1);
        // Overwrites the -1 with 0x20, so the first pass evaluates every branch.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirty = 0;
        // The snapshot is taken and cleared under the lock, so changes flagged during the update
        // are kept for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean listStateNormal = false;
        RxCommand<Unit, Unit> onRefreshClick = null;
        boolean refresh = false;
        RxCommandProgress progressState2 = null;
        ProgressState progressState0 = null;
        boolean backActivityVisible2 = false;
        boolean fabVisible = false;
        ObservableField<PageState> pageState = null;
        PageState pageState2 = null;
        boolean pageStateNormal = false;
        boolean pageStateInitial = false;
        CPTableViewModel model = this.mViewModel;
        ListState listState0 = null;
        ObservableField<ProgressState> progressState = null;
        CPViewHandler ViewHandler = this.mHandler;
        ObservableField<ListState> listState2 = null;
        // As in the phone variant, each field mask is its own bit plus 0x8 and 0x20, for example
        // 0x2a = 0x20 | 0x8 | 0x2.
        if ((dirty & 0x2fL) != 0) {
            if ((dirty & 0x29L) != 0) {
                if (model != null) {
                    onRefreshClick = model.getRefreshCommand();
                    progressState2 = model.getRefreshProgress();
                }
                if (progressState2 != null) {
                    progressState = progressState2.progressState;
                }
                // Registering again moves the listener to the current view model's field. A null
                // field only drops the old one.
                updateRegistration(0, progressState);
                if (progressState != null) {
                    progressState0 = progressState.get();
                }
                refresh = progressState0 == ProgressState.Progress;
            }
            if ((dirty & 0x2aL) != 0) {
                if (model != null) {
                    listState2 = model.getListState();
                }
                updateRegistration(1, listState2);
                if (listState2 != null) {
                    listState0 = listState2.get();
                }
                // Null model or field reads as false, which disables pull to refresh.
                listStateNormal = listState0 == ListState.Normal;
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
                pageStateInitial = pageState2 == PageState.Initial;
            }
        }
        // 0x3c = 0x20 | 0x10 | 0x8 | 0x4, because the image view result depends on the handler,
        // the view model and the page state. With no handler the handler result is false.
        if ((dirty & 0x3cL) != 0) {
            if (ViewHandler != null) {
                // onBackPressed is called on every pass where any 0x3c bit is dirty, not only when
                // back is pressed.
                backActivityVisible2 = ViewHandler.onBackPressed();
            }
            if ((dirty & 0x3cL) != 0) {
                if (backActivityVisible2) {
                    dirty |= 0x80L;
                } else {
                    dirty |= 0x40L;
                }
            }
        }
        // When the handler returned false, page state is read again here because the 0x2c block
        // may have been skipped, for example when only the handler changed (bit 0x10). Without
        // this, pageStateInitial would stay false.
        if ((dirty & 0x40L) != 0) {
            if (model != null) {
                pageState = model.getPageState();
            }
            updateRegistration(2, pageState);
            if (pageState != null) {
                pageState2 = pageState.get();
            }
            pageStateInitial = pageState2 == PageState.Initial;
        }
        if ((dirty & 0x3cL) != 0) {
            // Example: a handler result of true shows the image view whatever the page state. A
            // false or missing handler with page state Initial also shows it. Any other case hides
            // it.
            if (backActivityVisible2) {
                fabVisible = backActivityVisible2;
            } else {
                fabVisible = pageStateInitial;
            }
        }
        // This block only shows the coordinator and FAB for Normal and sets loading for Initial.
        // The image view is handled under 0x3c below.
        if ((dirty & 0x2cL) != 0) {
            BindableAdapter.bindGoneUnless(this.coordinatorLayout, pageStateNormal);
            BindableAdapter.bindFabShown(this.fab, pageStateNormal);
            this.progressBarBinding.setLoading(pageStateInitial);
        }
        if ((dirty & 0x20L) != 0) {
            // Attached once per full rebind, because only 0x20 guards it.
            ViewBindingAdaptersKt.setThrottledClickListener(this.fab, this.fabClickListener);
        }
        if ((dirty & 0x3cL) != 0) {
            // Gone unless the handler or Initial check above gave true.
            BindableAdapter.bindGoneUnless(this.imageView, fabVisible);
        }
        if ((dirty & 0x2aL) != 0) {
            // Pull to refresh is enabled only while the list state is Normal.
            this.swipeRefreshLayout.setEnabled(listStateNormal);
        }
        if ((dirty & 0x29L) != 0) {
            // With no model, refreshing is false and the command is null.
            SwipeRefreshBindingAdapterKt.bindRxRefreshState(this.swipeRefreshLayout, refresh, onRefreshClick);
        }
        // Runs after this binding's own updates, so setLoading takes effect in the same pass.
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
            // 32 is 0x20, included in every mask above.
            this.dirtyFlags = 32;
        }
        this.progressBarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field id 0, the whole-value change, marks the bit. Any other id is ignored
                // and returns false.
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
        // Ids 101 and 42 are the only variables accepted. Any other id returns false.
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
            // In this variant 0x10 is part of the 0x3c mask, so changing the handler makes the
            // next pass call onBackPressed and reevaluate the image view.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPTableViewModel TableViewModel) {
        this.mViewModel = TableViewModel;
        synchronized (this) {
            // 0x8 is in every field mask, so a new view model rereads and registers all three
            // fields again.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
}
