/*
 * Base binding for a forecast row with sun information: it holds a day model and a visible flag as
 * bindable variables plus the one text view the layout exposes, and the subclass implements the
 * setters and view updates.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;

public abstract class ListviewForecastSunBinding
  extends ViewDataBinding
{
  @Bindable
  public Boolean mVisible;
  @Bindable
  public DayInfoModel mDayInfo;
  @NonNull
  public final TextView sunText;
  
  public ListviewForecastSunBinding(Object paramObject, View paramView, TextView paramTextView)
  {
    // Passes 0 observed fields, as neither variable is observable.
    super(paramObject, paramView, 0);
    this.sunText = paramTextView;
  }
  
  public abstract void setDayInfo(@Nullable DayInfoModel paramDayInfoModel);
  
  public abstract void setVisible(@Nullable Boolean paramBoolean);

  public Boolean getVisible() {
    return mVisible;
  }

  public DayInfoModel getDayInfo() {
    return mDayInfo;
  }
}
