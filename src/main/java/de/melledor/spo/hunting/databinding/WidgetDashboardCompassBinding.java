/*
 * Declares the dashboard compass card binding with an included header binding and a bindable
 * dashboard view model, leaving the setter to a subclass that stores the model and schedules a
 * rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.dashboard.viewmodels.DashboardViewModel;

public abstract class WidgetDashboardCompassBinding extends ViewDataBinding {
  @NonNull
  public final WidgetDashboardItemHeaderBinding headerBinding;

  @Bindable
  public DashboardViewModel mViewModel;

  public WidgetDashboardCompassBinding(Object _bindingComponent, View _root,
      WidgetDashboardItemHeaderBinding headerBinding) {
    // Three observed fields are tracked for change notifications.
    super(_bindingComponent, _root, 3);
    this.headerBinding = headerBinding;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  public DashboardViewModel getViewModel() {
    return mViewModel;
  }
}
