/*
 * Base binding for an hourly forecast row with temperature, wind, rain and related values; it
 * holds the hour model, an observable measurement system and a visible flag, and the subclass
 * implements the setters.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.forecast.infomodels.HourInfoModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class ListviewForecastTemperatureBinding
  extends ViewDataBinding
{
  @Bindable
  public HourInfoModel mHourInfo;
  @Bindable
  public ObservableField<MeasurementSystem> mMeasurementSystem;
  @Bindable
  public Boolean mVisible;
  
  public ListviewForecastTemperatureBinding(Object paramObject, View paramView)
  {
    // The count of 1 reserves the single observed slot, which the subclass uses for the
    // measurement system field.
    super(paramObject, paramView, 1);
  }
  
  public abstract void setHourInfo(@Nullable HourInfoModel paramHourInfoModel);
  
  public abstract void setMeasurementSystem(@Nullable ObservableField<MeasurementSystem> paramObservableField);
  
  public abstract void setVisible(@Nullable Boolean paramBoolean);

  public HourInfoModel getHourInfo() {
    return mHourInfo;
  }

  public ObservableField<MeasurementSystem> getMeasurementSystem() {
    return mMeasurementSystem;
  }

  public Boolean getVisible() {
    return mVisible;
  }
}
