/*
 * Declares the views and two bindable variables of the ballistic conditions screen. A subclass
 * supplies the setters and the work of pushing values into the views. Views are handed in once by
 * the constructor and kept in final fields. The handler and view model live in plain fields that
 * the subclass writes and the getters read back.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.interfaces.handlers.ConditionsHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.WeatherConditionsViewModel;

public abstract class FragmentBallisticConditionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutWeatherConditionsBinding weatherConditionsBinding;

  @Bindable
  public ConditionsHandler mConditionsHandler;

  @Bindable
  public WeatherConditionsViewModel mViewModel;

  public FragmentBallisticConditionsBinding(Object _bindingComponent, View _root,
      AppCompatButton button, CoordinatorLayout rootLayout,
      LinearLayout contentLayout, LayoutWeatherConditionsBinding weatherConditionsBinding) {
    // Reserves three observable slots; the subclass's field-change handling uses local ids 0 to 2
    // for them.
    super(_bindingComponent, _root, 3);
    this.button = button;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.weatherConditionsBinding = weatherConditionsBinding;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. The getters below only
   * read the stored field, so a value written straight into the field reaches no view until the
   * next rebind.
   */
  public abstract void setConditionsHandler(@Nullable ConditionsHandler conditionsHandler);

  public abstract void setViewModel(@Nullable WeatherConditionsViewModel viewModel);

  public ConditionsHandler getConditionsHandler() {
    return mConditionsHandler;
  }

  public WeatherConditionsViewModel getViewModel() {
    return mViewModel;
  }
}
