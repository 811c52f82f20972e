/*
 * Abstract binding base for a compass layout: it holds the @Bindable CompassViewModel field,
 * leaves setViewModel to a subclass and reserves two observable registration slots through the
 * super call.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.forecast.viewmodels.CompassViewModel;

public abstract class FragmentForecastCompasBinding extends ViewDataBinding {
  @Bindable
  public CompassViewModel mCompassViewModel;

  public FragmentForecastCompasBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 2);
  }
  public abstract void setViewModel(@Nullable CompassViewModel compassViewModel);
}
