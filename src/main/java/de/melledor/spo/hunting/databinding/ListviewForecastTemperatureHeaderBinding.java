/*
 * Base binding for an hourly forecast header row; it holds a visible flag, a Joda DateTime, a
 * highlighted flag and the hour model as bindable variables, and the subclass implements the
 * setters that update the views.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.forecast.infomodels.HourInfoModel;

import org.joda.time.DateTime;

public abstract class ListviewForecastTemperatureHeaderBinding
  extends ViewDataBinding
{
  @Bindable
  public Boolean mVisible;
  @Bindable
  public DateTime mDateTime;
  @Bindable
  public Boolean mHighlighted;
  @Bindable
  public HourInfoModel mHourInfo;
  
  public ListviewForecastTemperatureHeaderBinding(Object paramObject, View paramView)
  {
    // Passes 0 observed fields, as none of the four variables is observable.
    super(paramObject, paramView, 0);
  }
  
  public abstract void setDateTime(@Nullable DateTime paramDateTime);
  
  public abstract void setHighlighted(@Nullable Boolean paramBoolean);
  
  public abstract void setHourInfo(@Nullable HourInfoModel paramHourInfoModel);
  
  public abstract void setVisible(@Nullable Boolean paramBoolean);

  public Boolean getVisible() {
    return mVisible;
  }

  public DateTime getDateTime() {
    return mDateTime;
  }

  public Boolean getHighlighted() {
    return mHighlighted;
  }

  public HourInfoModel getHourInfo() {
    return mHourInfo;
  }
}
