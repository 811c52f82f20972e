/*
 * Holds the views, the two included header bindings, and the bindable model and handler of the
 * victory usage data screen. The Impl subclass fills the final fields from the inflated tree and
 * implements the setters. In executeBindings it passes mViewModel to both headers and mHandler to
 * the normal header only.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewHandlers.victory.CPVictoryUsageDataHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.datausage.CPVictoryUsageDataViewModel;

public abstract class FragmentConnectedProductsVictoryUsageDataBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RecyclerView usageList;

  /**
   * An included binding rather than a view. Its variables and its pending state are driven by this
   * parent binding.
   */
  @NonNull
  public final ListviewUsageDataHeaderBinding header;

  @NonNull
  public final ListviewUsageDataStickyHeaderBinding stickyHeader;

  @Bindable
  public CPVictoryUsageDataViewModel mViewModel;

  @Bindable
  public CPVictoryUsageDataHandler mHandler;

  public FragmentConnectedProductsVictoryUsageDataBinding(Object _bindingComponent, View _root,
      NestedScrollView scrollContainer, ListviewUsageDataStickyHeaderBinding stickyHeader,
      RecyclerView usageList, ListviewUsageDataHeaderBinding header) {
    // The 3 is the number of observed local fields: the header, the view model's hasUsageData flag
    // and the sticky header, numbered 0, 1 and 2 in onFieldChange.
    super(_bindingComponent, _root, 3);
    this.scrollContainer = scrollContainer;
    this.stickyHeader = stickyHeader;
    this.usageList = usageList;
    this.header = header;
  }

  public abstract void setViewModel(@Nullable CPVictoryUsageDataViewModel viewModel);

  public abstract void setHandler(@Nullable CPVictoryUsageDataHandler handler);

  public CPVictoryUsageDataViewModel getViewModel() {
    return mViewModel;
  }

  public CPVictoryUsageDataHandler getHandler() {
    return mHandler;
  }
}
