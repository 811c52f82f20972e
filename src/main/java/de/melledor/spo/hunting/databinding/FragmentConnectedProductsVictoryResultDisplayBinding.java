/*
 * Holds the views and the two bindable variables of the victory result display screen. The Impl
 * subclass fills these final fields from the inflated view tree and implements the setters that
 * flag work for rebinding. It reads mViewModel and mHandler when it rebinds or handles a click.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPResultDisplayHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.resultdisplay.CPVictoryResultDisplayViewModel;

public abstract class FragmentConnectedProductsVictoryResultDisplayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  /**
   * Read during executeBindings for its canAddConfiguration field. Assign it only through
   * setViewModel, so that the change is flagged for a rebind.
   */
  @Bindable
  public CPVictoryResultDisplayViewModel mViewModel;

  /**
   * Applied to no view. The Impl subclass reads it at the moment of a click and calls dismiss or
   * showResult on it.
   */
  @Bindable
  public CPResultDisplayHandler mHandler;

  public FragmentConnectedProductsVictoryResultDisplayBinding(Object _bindingComponent,
      View _root, FrameLayout containerLayout, ScrollView scrollView,
      RecyclerView primaryList, RecyclerView secondaryList) {
    // The 1 tells the base class to track one observed local field, the view model's
    // canAddConfiguration.
    super(_bindingComponent, _root, 1);
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
  }

  public abstract void setViewModel(@Nullable CPVictoryResultDisplayViewModel viewModel);

  public abstract void setHandler(@Nullable CPResultDisplayHandler handler);

  public CPVictoryResultDisplayViewModel getViewModel() {
    return mViewModel;
  }

  public CPResultDisplayHandler getHandler() {
    return mHandler;
  }
}
