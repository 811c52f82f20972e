/*
 * Abstract binding base for a five-day forecast layout: it holds a LineChart, five included row
 * bindings each for moon, sun, temperature and wind, and the bindable ForecastViewModel. A
 * concrete subclass passes the chart and the twenty row bindings to the constructor, which stores
 * them in final fields, and implements setViewModel. The super call reserves 22 observable
 * registration slots.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel;

public abstract class FragmentForecastFiveDaysBinding extends ViewDataBinding {
  @Bindable
  public ForecastViewModel mForecastViewModel;
  @NonNull
  public final LineChart forecastChart;
  /**
   * Each group holds five included row bindings numbered 1 to 5; their views are reached through
   * these bindings, not through fields here.
   */
  @NonNull
  public final ListviewForecastMoonBinding moonRow1;
  @NonNull
  public final ListviewForecastMoonBinding moonRow2;
  @NonNull
  public final ListviewForecastMoonBinding moonRow3;
  @NonNull
  public final ListviewForecastMoonBinding moonRow4;
  @NonNull
  public final ListviewForecastMoonBinding moonRow5;
  @NonNull
  public final ListviewForecastSunBinding sunRow1;
  @NonNull
  public final ListviewForecastSunBinding sunRow2;
  @NonNull
  public final ListviewForecastSunBinding sunRow3;
  @NonNull
  public final ListviewForecastSunBinding sunRow4;
  @NonNull
  public final ListviewForecastSunBinding sunRow5;
  @NonNull
  public final ListviewForecastFiveTemperatureBinding temperatureRow1;
  @NonNull
  public final ListviewForecastFiveTemperatureBinding temperatureRow2;
  @NonNull
  public final ListviewForecastFiveTemperatureBinding temperatureRow3;
  @NonNull
  public final ListviewForecastFiveTemperatureBinding temperatureRow4;
  @NonNull
  public final ListviewForecastFiveTemperatureBinding temperatureRow5;
  @NonNull
  public final ListviewForecastWindBinding windRow1;
  @NonNull
  public final ListviewForecastWindBinding windRow2;
  @NonNull
  public final ListviewForecastWindBinding windRow3;
  @NonNull
  public final ListviewForecastWindBinding windRow4;
  @NonNull
  public final ListviewForecastWindBinding windRow5;

  /**
   * Parameters come in the order chart, moon rows, sun rows, temperature rows, wind rows, each
   * group 1 to 5. A subclass must keep that order, because the five rows of a group share a type,
   * so swapping two of them still compiles.
   */
  public FragmentForecastFiveDaysBinding(Object _bindingComponent, View _root,
      LineChart forecastChart, ListviewForecastMoonBinding moonRow1,
      ListviewForecastMoonBinding moonRow2, ListviewForecastMoonBinding moonRow3,
      ListviewForecastMoonBinding moonRow4, ListviewForecastMoonBinding moonRow5,
      ListviewForecastSunBinding sunRow1, ListviewForecastSunBinding sunRow2,
      ListviewForecastSunBinding sunRow3, ListviewForecastSunBinding sunRow4,
      ListviewForecastSunBinding sunRow5,
      ListviewForecastFiveTemperatureBinding temperatureRow1,
      ListviewForecastFiveTemperatureBinding temperatureRow2,
      ListviewForecastFiveTemperatureBinding temperatureRow3,
      ListviewForecastFiveTemperatureBinding temperatureRow4,
      ListviewForecastFiveTemperatureBinding temperatureRow5,
      ListviewForecastWindBinding windRow1, ListviewForecastWindBinding windRow2,
      ListviewForecastWindBinding windRow3, ListviewForecastWindBinding windRow4,
      ListviewForecastWindBinding windRow5) {
    // 22 is the local field count handed to ViewDataBinding, the number of slots a subclass may
    // use with updateRegistration.
    super(_bindingComponent, _root, 22);
    this.forecastChart = forecastChart;
    this.moonRow1 = moonRow1;
    this.moonRow2 = moonRow2;
    this.moonRow3 = moonRow3;
    this.moonRow4 = moonRow4;
    this.moonRow5 = moonRow5;
    this.sunRow1 = sunRow1;
    this.sunRow2 = sunRow2;
    this.sunRow3 = sunRow3;
    this.sunRow4 = sunRow4;
    this.sunRow5 = sunRow5;
    this.temperatureRow1 = temperatureRow1;
    this.temperatureRow2 = temperatureRow2;
    this.temperatureRow3 = temperatureRow3;
    this.temperatureRow4 = temperatureRow4;
    this.temperatureRow5 = temperatureRow5;
    this.windRow1 = windRow1;
    this.windRow2 = windRow2;
    this.windRow3 = windRow3;
    this.windRow4 = windRow4;
    this.windRow5 = windRow5;
  }
  /**
   * The concrete subclass decides how the new model is stored and which views it refreshes.
   */
  public abstract void setViewModel(@Nullable ForecastViewModel forecastViewModel);
}
