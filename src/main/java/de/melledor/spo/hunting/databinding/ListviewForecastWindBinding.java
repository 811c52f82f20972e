/*
 * Base binding for a daily wind row that holds a day model, a plain measurement system value and a
 * visible flag; the subclass implements the setters.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class ListviewForecastWindBinding
  extends ViewDataBinding
{
  @Bindable
  public DayInfoModel mDayInfo;
  @Bindable
  public MeasurementSystem mMeasurementSystem;
  @Bindable
  public Boolean mVisible;
  
  public ListviewForecastWindBinding(View paramView, Object paramObject)
  {
    // Takes the view first but hands the component first to the superclass, with 0 observed fields
    // because the measurement system here is a plain value, not an observable field.
    super(paramObject, paramView, 0);
  }
  
  public abstract void setDayInfo(@Nullable DayInfoModel paramDayInfoModel);
  
  public abstract void setMeasurementSystem(@Nullable MeasurementSystem paramMeasurementSystem);
  
  public abstract void setVisible(@Nullable Boolean paramBoolean);

  public DayInfoModel getDayInfo() {
    return mDayInfo;
  }

  public MeasurementSystem getMeasurementSystem() {
    return mMeasurementSystem;
  }

  public Boolean getVisible() {
    return mVisible;
  }
}
