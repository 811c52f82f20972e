/*
 * Abstract binding for a diary entry weather footer. It holds the weather model and the
 * measurement system as bindable values, and it exposes five TextViews for moon illumination and
 * for moon and sun rise and set times. The setters are abstract, so storing a value and scheduling
 * the rebind happen in the subclass. The getters return the stored fields, which are null until
 * set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.models.IDiaryWeatherModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class WidgetDiaryEntryWeatherFooterBinding extends ViewDataBinding {
  @Bindable
  public MeasurementSystem mMeasurementSystem;

  @Bindable
  public IDiaryWeatherModel mWeatherModel;

  @NonNull
  public final TextView moonIlluminationView;

  @NonNull
  public final TextView moonRiseView;

  @NonNull
  public final TextView sunRiseView;

  @NonNull
  public final TextView sunSetView;

  @NonNull
  public final TextView moonSetView;

  public WidgetDiaryEntryWeatherFooterBinding(Object _bindingComponent, View _root,
      TextView moonIlluminationView, TextView moonRiseView,
      TextView sunRiseView, TextView sunSetView, TextView moonSetView) {
    // Zero observable fields are registered, so changes made inside the model do not trigger
    // rebinding; only the setters and invalidateAll do.
    super(_bindingComponent, _root, 0);
    this.moonIlluminationView = moonIlluminationView;
    this.moonRiseView = moonRiseView;
    this.sunRiseView = sunRiseView;
    this.sunSetView = sunSetView;
    this.moonSetView = moonSetView;
  }

  public abstract void setMeasurementSystem(@Nullable MeasurementSystem measurementSystem);

  public abstract void setWeatherModel(@Nullable IDiaryWeatherModel weatherModel);

  public MeasurementSystem getMeasurementSystem() {
    return mMeasurementSystem;
  }

  public IDiaryWeatherModel getWeatherModel() {
    return mWeatherModel;
  }
}
