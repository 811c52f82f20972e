/*
 * Binds a shared-entries view model and handler to a list screen made of a recycler view, a
 * swipe-refresh layout and an included no-entries layout. Setters and observer callbacks OR bits
 * into mDirtyFlags under the lock and request a rebind. executeBindings takes and clears those
 * bits, reads again only the values they select, then sets the empty flag, the visibility of the
 * list and the refresh layout, and the refresh command with its listener. Each pass ends by
 * running the included layout's pending bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaEntriesHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundSharedEntriesViewModel;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;

public class FragmentSelteRiaSharedEntriesBindingImpl extends FragmentSelteRiaSharedEntriesBinding {

    /**
     * There are six slots: the no-entries layout is included inside the view at slot 2 and its
     * binding comes back at slot 4, while sViewsWithIds sends one view id to slot 5, which the
     * constructor uses as the root layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(2,
            new String[] {"layout_hunting_grounds_shared_no_entries"},
            new int[] {4},
            new int[] {2131624371});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427699, 5);
    }
    // views
    @Nullable
    public final LayoutSelteRiaSharedNoEntriesBinding noEntriesLayout;

    public FragmentSelteRiaSharedEntriesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSelteRiaSharedEntriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: slot 5 is the root layout, 2 the empty
        // container, 0 the coordinator, 3 the recycler view and 1 the refresh layout.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[5]
            , (FrameLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.emptyContainer.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.noEntriesLayout = (LayoutSelteRiaSharedNoEntriesBinding) bindings[4];
        // register this binding as the container of the included layout
        if (this.noEntriesLayout != null) {
            // Marking the included binding as contained routes its rebind requests through this
            // binding.
            setContainedBinding(this.noEntriesLayout);
        }
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // data binding root tag
        root.setTag(2131427809, this);
        // The first pass is a full one: 0x10 is in every mask of executeBindings (0x1f, 0x15,
        // 0x16, 0x1c), so every value is read and bound.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        noEntriesLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noEntriesLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((HuntingGroundSharedEntriesViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((ISelteRiaEntriesHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable ISelteRiaEntriesHandler Handler) {
        // Bit 0x8 is only in mask 0x1c, so a new handler rebinds just the refresh command and its
        // listener.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable HuntingGroundSharedEntriesViewModel ViewModel) {
        // Bit 0x4 is in masks 0x15, 0x16 and 0x1c, so a new view model reads the list, the
        // progress state and the reload command again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeViewModelProgressState(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HuntingGroundSharedEntriesViewModel viewModel = this.mViewModel;
        ISelteRiaEntriesHandler handler = this.mHandler;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;
        RxCommand viewModelReload;
        boolean viewModelSelteRiaEmpty;
        boolean viewModelProgressStateGetContent;
        boolean viewModelSelteRiaNotEmpty;

        if ((dirtyFlags & 0x1fL) != 0) {
            // A null list counts as not empty: the empty flag is false and not-empty is true, so
            // the recycler view is shown and the no-entries flag is cleared.
            if ((dirtyFlags & 0x15L) != 0) {
                    ObservableArrayList<HuntingGroundViewModel> viewModelSelteRia = null;
                    if (viewModel != null) {
                        // read viewModel.selteRia
                        viewModelSelteRia = viewModel.getSelteRia();
                    }
                    // Slot 0 observes the list itself, so a change to it sets bit 0x1 and reruns
                    // only this step and the two updates under mask 0x15.
                    updateRegistration(0, viewModelSelteRia);
                    if (viewModelSelteRia != null) {
                        viewModelSelteRiaEmpty = viewModelSelteRia.isEmpty();
                    }
                    else {
                        viewModelSelteRiaEmpty = false;
                    }
                    viewModelSelteRiaNotEmpty = !viewModelSelteRiaEmpty;
            }
            else {
                    viewModelSelteRiaEmpty = false;
                    viewModelSelteRiaNotEmpty = false;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    RxCommandProgress viewModelProgress = null;
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    ObservableField viewModelProgressState = null;
                    if (viewModelProgress != null) {
                        // read viewModel.progress.state
                        viewModelProgressState = viewModelProgress.progressState;
                    }
                    // A missing progress object and a null state both compare unequal to Content,
                    // so the refresh layout stays invisible until the state is Content.
                    updateRegistration(1, viewModelProgressState);
                    // read viewModel.progress.state.get() == ProgressState.Content
                    viewModelProgressStateGetContent = (viewModelProgressState != null ? (ProgressState) viewModelProgressState.get() : null) == ProgressState.Content;
            }
            else {
                    viewModelProgressStateGetContent = false;
            }
            // The reload command is read again when the view model, handler or full-refresh bit is
            // set, because it is bound together with the handler's listener below.
            viewModelReload = (dirtyFlags & 0x1cL) != 0 && viewModel != null ? viewModel.getRefreshCommand() : null;
        }
        else {
            viewModelReload = null;
            viewModelProgressStateGetContent = false;
            viewModelSelteRiaNotEmpty = false;
            viewModelSelteRiaEmpty = false;
        }
        long reloadDirty = dirtyFlags & 0x1cL;
        // refreshListener is never assigned, so with no handler, or with no reload bit set, the
        // listener passed on is null.
        SwipeRefreshLayout.OnRefreshListener handlerRefreshListener = reloadDirty != 0 && handler != null ? handler.getRefreshListener() : refreshListener;
        if ((dirtyFlags & 0x15L) != 0) {
            this.noEntriesLayout.setEmptyFlag(viewModelSelteRiaEmpty);
            BindableAdapter.bindInvisibleUnless(this.recyclerView, viewModelSelteRiaNotEmpty);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindableAdapter.bindInvisibleUnless(this.refreshLayout, viewModelProgressStateGetContent);
        }
        if (reloadDirty != 0) {
            SwipeRefreshBindingAdapterKt.bindRxRefreshCommand(this.refreshLayout, viewModelReload, handlerRefreshListener);
        }
        // The included layout runs after setEmptyFlag, so it sees the empty state computed in this
        // pass.
        executeBindingsOn(noEntriesLayout);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
