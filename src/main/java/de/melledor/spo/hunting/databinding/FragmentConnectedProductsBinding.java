/*
 * Holds the shared shape of the connected-products screen binding: the view references a layout
 * variant passes in through the constructor, plus the bindable handler and table view model.
 * Concrete variants supply the setters, which store the value and schedule a rebind. The getters
 * here only return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPRootHandler;
import de.melledor.spo.hunting.connectivity.viewModels.CPTableViewModel;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public abstract class FragmentConnectedProductsBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final IconScaleCenterFab fab;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public CPRootHandler mHandler;
    @Bindable
    public CPTableViewModel mViewModel;
    public FragmentConnectedProductsBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, IconScaleCenterFab iconScaleCenterFab, ImageView imageView, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        // The 3 is the number of observable field slots a subclass may register, matching local
        // ids 0 to 2 in the concrete bindings.
        super(_bindingComponent, _root, 3);
        this.coordinatorLayout = coordinatorLayout;
        this.fab = iconScaleCenterFab;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * Implementations accept null, mark the handler bit dirty and request a rebind.
     */
    public abstract void setHandler(@Nullable CPRootHandler cPRootHandler);
    /**
     * Implementations accept null and flag the view model as changed, which causes every field it
     * exposes to be reread on the next pass.
     */
    public abstract void setViewModel(@Nullable CPTableViewModel cPTableViewModel);

    public CPRootHandler getHandler() {
      return mHandler;
    }

    public CPTableViewModel getViewModel() {
      return mViewModel;
    }
}
