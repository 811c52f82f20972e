/*
 * Declares the ballistic entries list screen's binding: a coordinator layout, a floating action
 * button and a recycler view, plus two bindable variables for the root handler and the list view
 * model. Unlike the conditions bindings, the number of observable slots is not fixed here but
 * passed in by the subclass. The setters are abstract and the getters only return the stored
 * fields, so writing a field directly does not rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.ballistic.fragments.handlers.BallisticRootFragmentHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticListViewModel;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public abstract class FragmentBallisticEntriesBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final IconScaleCenterFab fab;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public BallisticRootFragmentHandler mRootHandler;

  @Bindable
  public BallisticListViewModel mListViewModel;

  public FragmentBallisticEntriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, IconScaleCenterFab fab,
      RecyclerView recyclerView) {
    // _localFieldCount sizes the observable slots the subclass may register, so it must cover
    // every local id the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.recyclerView = recyclerView;
  }

  public abstract void setRootHandler(@Nullable BallisticRootFragmentHandler rootHandler);

  public abstract void setListViewModel(@Nullable BallisticListViewModel listViewModel);

  public BallisticRootFragmentHandler getRootHandler() {
    return mRootHandler;
  }

  public BallisticListViewModel getListViewModel() {
    return mListViewModel;
  }
}
