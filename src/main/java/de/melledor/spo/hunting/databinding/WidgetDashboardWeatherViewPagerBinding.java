/*
 * Abstract binding for a weather view pager layout. It exposes the layout's RelativeLayout and
 * registers zero observable fields with ViewDataBinding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetDashboardWeatherViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout pagerLayout;

  public WidgetDashboardWeatherViewPagerBinding(Object _bindingComponent, View _root,
      RelativeLayout pagerLayout) {
    super(_bindingComponent, _root, 0);
    this.pagerLayout = pagerLayout;
  }
}
