/*
 * Declares the binding type for the usage data header: it holds a bindable view model and a
 * handler, each with an abstract setter that a layout variant implements and a getter that returns
 * the stored field. The super call reserves five observable slots for a variant to register.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.victory.CPVictoryUsageDataHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.datausage.CPVictoryUsageDataViewModel;

public abstract class ListviewUsageDataHeaderBinding extends ViewDataBinding {
  @Bindable
  public CPVictoryUsageDataViewModel mViewModel;

  @Bindable
  public CPVictoryUsageDataHandler mHandler;

  public ListviewUsageDataHeaderBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 5);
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
