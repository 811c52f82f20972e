/*
 * Declares the contract shared by the phone and wide-screen product list bindings. It holds the
 * views every variant exposes and two bindable inputs, a root view handler and a table view model.
 * Concrete subclasses store those inputs in the two fields through their setters and schedule a
 * rebind. The getters only read the fields back, so they return null until a setter has run.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.products.viewHandlers.MPRootViewHandler;
import de.melledor.spo.hunting.products.viewModels.MPTableViewModel;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

@SuppressWarnings("unchecked")
public abstract class FragmentMyProductsBinding extends ViewDataBinding {

    /**
     * Written by the subclass setters, which also mark the binding dirty and request a rebind; the
     * click callbacks read it when a button is pressed.
     */
    @Bindable
    public MPRootViewHandler mRootViewHandler;
    @Bindable
    public MPTableViewModel mViewModel;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final IconScaleCenterFab primaryFab;
    @NonNull
    public final IconScaleCenterFab secondaryFab;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentMyProductsBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, IconScaleCenterFab primaryFab, IconScaleCenterFab secondaryFab, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // The 3 reserves three observable slots, which the subclasses fill with the list state,
        // the load command's running flag and the page state.
        super(_bindingComponent, _root, 3);
        this.coordinatorLayout = coordinatorLayout;
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable MPTableViewModel viewModel);

    public abstract void setRootViewHandler(@Nullable MPRootViewHandler rootViewHandler);

    public MPRootViewHandler getRootViewHandler() {
      return mRootViewHandler;
    }

    public MPTableViewModel getViewModel() {
      return mViewModel;
    }

}
