/*
 * Declares the view references and two bindable variables, a BallisticGroupsFragmentHandler and a
 * BallisticGroupsViewModel, for the ballistic groups screen binding. The constructor only stores
 * the views it is given and tells the base class to reserve four observable slots. Setting the
 * variables is left to subclasses through the abstract setters. The getters return the mHandler
 * and mViewModel fields directly.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.ballistic.fragments.handlers.BallisticGroupsFragmentHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticGroupsViewModel;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;
import de.melledor.spo.hunting.shared.views.InterceptableSwipeRefreshLayout;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public abstract class FragmentBallisticGroupsBinding extends ViewDataBinding {

    @NonNull
    public final IconScaleCenterFab fab;

    @NonNull
    public final IconScaleCenterFab fabAdd;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeLockableViewPager viewPager;

    @NonNull
    public final ObservableListDotsIndicator dotsIndicator;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Nullable, unlike most views here, so callers must check it before use; imageView below is
     * the same.
     */
    @Nullable
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Button button;

    @Nullable
    public final ImageView imageView;

    @NonNull
    public final InterceptableSwipeRefreshLayout refreshLayout;

    @Bindable
    public BallisticGroupsFragmentHandler mHandler;

    @Bindable
    public BallisticGroupsViewModel mViewModel;

    public FragmentBallisticGroupsBinding(Object _bindingComponent, View _root,
        IconScaleCenterFab fab, IconScaleCenterFab fabAdd, RecyclerView recyclerView,
        SwipeLockableViewPager viewPager, ObservableListDotsIndicator dotsIndicator, NestedScrollView nestedScrollView,
        ConstraintLayout contentLayout, Button button, ImageView imageView,
        InterceptableSwipeRefreshLayout refreshLayout) {
        // The 4 is the number of observable slots the base class reserves for registrations by
        // subclasses.
        super(_bindingComponent, _root, 4);
        this.fab = fab;
        this.fabAdd = fabAdd;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        this.dotsIndicator = dotsIndicator;
        this.nestedScrollView = nestedScrollView;
        this.contentLayout = contentLayout;
        this.button = button;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setHandler(@Nullable BallisticGroupsFragmentHandler handler);

    public abstract void setViewModel(@Nullable BallisticGroupsViewModel viewModel);

    /**
     * Returns mHandler as it stands, which is null until a handler is stored there.
     */
    public BallisticGroupsFragmentHandler getHandler() {
      return mHandler;
    }

    /**
     * Returns mViewModel as it stands, which is null until a view model is stored there.
     */
    public BallisticGroupsViewModel getViewModel() {
      return mViewModel;
    }
}
