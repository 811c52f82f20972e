/*
 * Declares the dashboard binding's shape: the included header binding, the dashboard RecyclerView
 * and the bindable view model. setViewModel is left to the subclass, and getViewModel returns the
 * stored field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.dashboard.viewmodels.DashboardViewModel;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dashboardList;

  @NonNull
  public final WidgetDashboardHeaderBinding headerBinding;

  @Bindable
  public DashboardViewModel mViewModel;

  public FragmentDashboardBinding(Object _bindingComponent, View _root,
      WidgetDashboardHeaderBinding headerBinding, RecyclerView dashboardList) {
    // The 2 passed to the superclass is the count of local observed-field slots, matching slots 0
    // and 1 that the implementation's onFieldChange handles.
    super(_bindingComponent, _root, 2);
    this.headerBinding = headerBinding;
    this.dashboardList = dashboardList;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  public DashboardViewModel getViewModel() {
    return mViewModel;
  }
}
