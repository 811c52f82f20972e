/*
 * Declares the binding surface of the shared-entries screen: the bound views as final fields, a
 * bindable view model and handler with getters, and abstract setters that a concrete binding
 * implements to store the value and schedule a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaEntriesHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundSharedEntriesViewModel;

public abstract class FragmentSelteRiaSharedEntriesBinding extends ViewDataBinding {
    /**
     * The concrete setter assigns this field before it requests a rebind; getViewModel only
     * returns it, so it may be null.
     */
    @Bindable
    public HuntingGroundSharedEntriesViewModel mViewModel;

    @Bindable
    public ISelteRiaEntriesHandler mHandler;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is the only view marked nullable; in the concrete binding it is the view that hosts the
     * included no-entries layout.
     */
    @Nullable
    public final FrameLayout emptyContainer;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentSelteRiaSharedEntriesBinding(Object obj, View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // The 2 reserves two observer slots, which the concrete binding uses for the entry list
        // and the progress state.
        super(obj, view, 2);
        this.rootLayout = constraintLayout;
        this.emptyContainer = frameLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setHandler(@Nullable ISelteRiaEntriesHandler iSelteRiaEntriesHandler);

    public abstract void setViewModel(@Nullable HuntingGroundSharedEntriesViewModel huntingGroundSharedEntriesViewModel);

    public HuntingGroundSharedEntriesViewModel getViewModel() {
      return mViewModel;
    }

    public ISelteRiaEntriesHandler getHandler() {
      return mHandler;
    }
}
