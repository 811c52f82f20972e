/*
 * Declares the typed view fields and the bindable view model of the one-day forecast layout,
 * leaving all binding logic to a subclass. Every view is passed in through the constructor, and
 * the fields are final, so they stay fixed for the binding's lifetime.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel;

import me.didik.component.StickyNestedScrollView;

public abstract class FragmentForecastOneDayBinding extends ViewDataBinding {
  /**
   * The subclass's setVariable writes this field directly, and its executeBindings reads it at the
   * start of each pass.
   */
  @Bindable
  public ForecastViewModel viewModel;
  @NonNull
  public final StickyNestedScrollView scrollView;
  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView maxTemperatureText;

  @NonNull
  public final TextView humidityText;

  @NonNull
  public final TextView pressureText;

  @NonNull
  public final RecyclerView hourlyList;

  @NonNull
  public final RecyclerView dailyList;

  /**
   * Binding object of an included layout rather than a plain view; the subclass registers it as a
   * contained binding and runs its bindings together with its own.
   */
  @NonNull
  public final SeparatorDottedBinding separator;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView windText;

  @NonNull
  public final TextView precipitationText;

  @NonNull
  public final TextView cloudText;

  @NonNull
  public final TextView moonPhaseText;

  public FragmentForecastOneDayBinding(Object bindingComponent, View root, StickyNestedScrollView scrollView,
      ImageView weatherIcon, TextView temperatureText, TextView maxTemperatureText,
      TextView humidityText, TextView pressureText, RecyclerView hourlyList,
      RecyclerView dailyList, SeparatorDottedBinding separator, TextView percentText,
      TextView windText, TextView precipitationText, TextView cloudText,
      TextView moonPhaseText) {
    // The 4 is the number of local observable slots available to the subclass, whose onFieldChange
    // handles ids 0 to 3.
    super(bindingComponent, root, 4);
    this.scrollView = scrollView;

    this.weatherIcon = weatherIcon;

    this.temperatureText = temperatureText;

    this.maxTemperatureText = maxTemperatureText;

    this.humidityText = humidityText;

    this.pressureText = pressureText;

    this.hourlyList = hourlyList;

    this.dailyList = dailyList;

    this.separator = separator;

    this.percentText = percentText;

    this.windText = windText;

    this.precipitationText = precipitationText;

    this.cloudText = cloudText;

    this.moonPhaseText = moonPhaseText;

  }
}
