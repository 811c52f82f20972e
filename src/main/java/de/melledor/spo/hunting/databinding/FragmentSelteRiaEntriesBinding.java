/*
 * Declares the typed binding for the SelteRia entries screen. It holds six non-null references
 * fixed at construction, five views plus the included no-entries binding, and three bindable
 * variables: handler, view model and navigator. Subclasses implement the setters, the getters
 * return the stored fields, and refreshEntries is left for subclasses to define.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaEntriesHandler;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundEntriesNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundEntriesViewModel;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public abstract class FragmentSelteRiaEntriesBinding extends ViewDataBinding {
  @Bindable
  public ISelteRiaEntriesHandler mHandler;

  @Bindable
  public HuntingGroundEntriesViewModel mViewModel;

  @Bindable
  public IHuntingGroundEntriesNavigator mNavigator;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final IconScaleCenterFab fab;

  /**
   * This is a child binding for an included layout rather than a view.
   */
  @NonNull
  public final LayoutHuntingGroundNoEntriesBinding noEntriesBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * All six references are assigned once here and never change. The local field count is passed
   * through for the subclass's observable slots.
   */
  public FragmentSelteRiaEntriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrame, CoordinatorLayout coordinatorLayout,
      IconScaleCenterFab fab, LayoutHuntingGroundNoEntriesBinding noEntriesBinding,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.noEntriesBinding = noEntriesBinding;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setHandler(@Nullable ISelteRiaEntriesHandler handler);

  public abstract void setViewModel(@Nullable HuntingGroundEntriesViewModel viewModel);

  public abstract void setNavigator(@Nullable IHuntingGroundEntriesNavigator navigator);

  public ISelteRiaEntriesHandler getHandler() {
    return mHandler;
  }

  public HuntingGroundEntriesViewModel getViewModel() {
    return mViewModel;
  }

  public IHuntingGroundEntriesNavigator getNavigator() {
    return mNavigator;
  }

  /**
   * Takes no arguments and returns nothing; each subclass decides what a refresh does.
   */
  public abstract void refreshEntries();
}
