/*
 * Fills a diary entry's weather footer from an IDiaryWeatherModel and a MeasurementSystem. Each
 * setter stores its value, sets one dirty bit (0x1 for the model, 0x2 for the measurement system),
 * notifies its property id and requests a rebind. invalidateAll sets 0x4 for a full refresh.
 * executeBindings takes and clears the bits under the lock, then updates only the views whose
 * inputs changed. A change to the measurement system alone redraws only temperature and wind
 * speed, while a model change or a full refresh redraws every view.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.diary.models.IDiaryWeatherModel;
import de.melledor.spo.hunting.forecast.adapters.bindable.WeatherConditionBindingAdapter;
import de.melledor.spo.hunting.forecast.helpers.ForecastWeatherCodeHelper;
import de.melledor.spo.hunting.forecast.helpers.MoonPhaseHelper;
import de.melledor.spo.hunting.forecast.helpers.WindDirectionHelper;
import de.melledor.spo.hunting.forecast.models.ForecastMoonModel;
import de.melledor.spo.hunting.forecast.models.ForecastSunModel;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitShowType;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;
import de.melledor.spo.hunting.shared.common.units.UnitTemperature;

public class WidgetDiaryEntryWeatherFooterBindingImpl extends WidgetDiaryEntryWeatherFooterBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131428357, 13);
  }

  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with 4.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final TextView temperatureView;

  @NonNull
  public final ImageView weatherIconView;

  @NonNull
  public final ImageView windArrowView;

  @NonNull
  public final TextView windSpeedView;

  @NonNull
  public final TextView windDirectionView;

  @NonNull
  public final TextView humidityView;

  @NonNull
  public final ImageView moonPhaseIconView;

  public WidgetDiaryEntryWeatherFooterBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private WidgetDiaryEntryWeatherFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass receives the TextViews at slots 10, 11, 7, 8 and 12, in the order moon
    // illumination, moon rise, sun rise, sun set, moon set.
    super(bindingComponent, root, (TextView) bindings[10], (TextView) bindings[11],
        (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[12]);
    // view 13 carries an id but has no field of its own
    ImageView imageView = (ImageView) bindings[13];
    ((LinearLayout) bindings[0]).setTag(null);
    this.temperatureView = (TextView) bindings[1];
    this.temperatureView.setTag(null);
    this.weatherIconView = (ImageView) bindings[2];
    this.weatherIconView.setTag(null);
    this.windArrowView = (ImageView) bindings[3];
    this.windArrowView.setTag(null);
    this.windSpeedView = (TextView) bindings[4];
    this.windSpeedView.setTag(null);
    this.windDirectionView = (TextView) bindings[5];
    this.windDirectionView.setTag(null);
    this.humidityView = (TextView) bindings[6];
    this.humidityView.setTag(null);
    this.moonPhaseIconView = (ImageView) bindings[9];
    this.moonPhaseIconView.setTag(null);
    this.moonIlluminationView.setTag(null);
    this.moonRiseView.setTag(null);
    this.sunRiseView.setTag(null);
    this.sunSetView.setTag(null);
    this.moonSetView.setTag(null);
    // Stores this binding on the root view under a fixed key, so the binding can be retrieved from
    // the view.
    root.setTag(2131427809, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and then zeroing under the lock means that a setter running during the update sets
      // new bits that cause another pass, so its change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Reading both variables once into locals keeps one pass consistent even if a setter replaces
    // them meanwhile.
    IDiaryWeatherModel weatherModel = mWeatherModel;
    MeasurementSystem measurementSystem = mMeasurementSystem;
    Integer humidity = null;
    ForecastMoonModel moon = null;
    ForecastSunModel sun = null;
    Integer weatherCode = null;
    Double windDirection = null;
    Integer moonIllumination = null;
    String moonRise = null;
    String moonSet = null;
    String sunRise = null;
    String sunSet = null;
    Measurement temperature = null;
    Measurement windSpeed = null;
    int windDirectionText = 0;
    String humidityText = null;
    String moonIlluminationText = null;
    int moonPhaseIcon = 0;
    int windRotation = 0;

    // 0x7 covers all three bits, so any change enters this block.
    if ((dirtyFlags & 0x7L) != 0) {
      // 0x5 is the model bit or the full-refresh bit, so a change to the measurement system alone
      // skips deriving these values.
      if ((dirtyFlags & 0x5L) != 0) {
        // With a null model every value below stays null, so the percentage texts become empty and
        // the rise and set views get null text.
        if (weatherModel != null) {
          humidity = weatherModel.getHumidity();
          moon = weatherModel.getMoon();
          sun = weatherModel.getSun();
          weatherCode = weatherModel.getWeatherCode();
          windDirection = weatherModel.getWindDirection();
        }
        windDirectionText = WindDirectionHelper.getWindDirectionText(windDirection);
        if (moon != null) {
          moonSet = moon.set;
          moonRise = moon.rise;
          moonIllumination = moon.illumination;
        }
        if (sun != null) {
          sunSet = sun.set;
          sunRise = sun.rise;
        }
        // A humidity of 65 gives "65%", while null gives an empty string rather than "0%".
        humidityText = humidity == null ? "" : String.valueOf(ViewDataBinding.safeUnbox(humidity)) + "%";
        moonIlluminationText = moonIllumination == null
            ? "" : String.valueOf(ViewDataBinding.safeUnbox(moonIllumination)) + "%";
        moonPhaseIcon = MoonPhaseHelper.getMoonPhaseIcon(moonIllumination);
        if (windDirection != null) {
          // The minus 45 here and the plus 180 at the arrow view combine: a direction of 90.0
          // gives 45 here and a rotation of 225 degrees. intValue truncates, so 90.7 also gives
          // 45.
          windRotation = windDirection.intValue() - 45;
        }
      }
      // Temperature and wind speed are read for any dirty bit, because their text depends on the
      // measurement system as well as on the model.
      if (weatherModel != null) {
        temperature = weatherModel.getTemperature();
        windSpeed = weatherModel.getWindSpeed();
      }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      MeasurementAdapter.setMeasurementTextLimited(temperatureView, temperature, UnitTemperature.Celsius,
          UnitTemperature.Fahrenheit, measurementSystem, 0, UnitShowType.WithSymbolLong);
      MeasurementAdapter.setMeasurementTextLimited(windSpeedView, windSpeed, UnitSpeed.MetersPerSecond,
          UnitSpeed.MilesPerHour, measurementSystem, 0, UnitShowType.WithSymbolShort);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Without a weather code, the icon is set to a transparent color resource instead of an
      // animated icon.
      if (weatherCode == null) {
        weatherIconView.setImageResource(android.R.color.transparent);
      } else {
        WeatherConditionBindingAdapter.setAnimatedWeatherIcon(weatherIconView, ForecastWeatherCodeHelper.getForecastImages(weatherCode));
      }
      // With a null direction, windRotation stays 0, so the arrow is drawn at 180 degrees.
      windArrowView.setRotation((float) windRotation + 180.0F);
      // windDirectionText is an int, so this setText overload treats it as a string resource id.
      windDirectionView.setText(windDirectionText);
      TextViewBindingAdapter.setText(humidityView, humidityText);
      moonPhaseIconView.setImageResource(moonPhaseIcon);
      TextViewBindingAdapter.setText(moonIlluminationView, moonIlluminationText);
      TextViewBindingAdapter.setText(moonRiseView, moonRise);
      TextViewBindingAdapter.setText(sunRiseView, sunRise);
      TextViewBindingAdapter.setText(sunSetView, sunSet);
      TextViewBindingAdapter.setText(moonSetView, moonSet);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // These ids match the ones the setters pass to notifyPropertyChanged; an unknown id returns
    // false and changes nothing.
    if (101 == variableId) {
      setWeatherModel((IDiaryWeatherModel) variable);
    }
    else if (97 == variableId) {
      setMeasurementSystem((MeasurementSystem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setMeasurementSystem(@Nullable MeasurementSystem measurementSystem) {
    // The value is stored before the bit is marked, so the rebind reads the new value. Only 0x2 is
    // set, which limits the next pass to the two measurement views.
    this.mMeasurementSystem = measurementSystem;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(97);
    requestRebind();
  }

  @Override
  public final void setWeatherModel(@Nullable IDiaryWeatherModel weatherModel) {
    // Sets 0x1, which makes the next pass refresh every view.
    this.mWeatherModel = weatherModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(101);
    requestRebind();
  }
}
