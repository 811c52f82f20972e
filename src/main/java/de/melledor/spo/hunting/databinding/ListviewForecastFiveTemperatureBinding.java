/*
 * Declares the bindable state for a five-day forecast temperature row: a hidden flag, a
 * measurement system and a day info model. Each value is set through an abstract setter that the
 * implementation provides and is read back through a plain getter.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class ListviewForecastFiveTemperatureBinding extends ViewDataBinding {

    @Bindable
    public Boolean mHidden;
    @Bindable
    public MeasurementSystem mMeasurementSystem;
    @Bindable
    public DayInfoModel mDayInfo;

    public ListviewForecastFiveTemperatureBinding(final Object bindingComponent, final View view) {
        // Passes 0 as the count of observable fields. The row never observes its values; it only
        // reacts to the setters.
        super(bindingComponent, view, 0);
    }

    public abstract void setDayInfo(@Nullable DayInfoModel dayInfo);

    public abstract void setHidden(@Nullable Boolean hidden);

    public abstract void setMeasurementSystem(@Nullable MeasurementSystem measurementSystem);

    public Boolean getHidden() {
      return mHidden;
    }

    public MeasurementSystem getMeasurementSystem() {
      return mMeasurementSystem;
    }

    public DayInfoModel getDayInfo() {
      return mDayInfo;
    }
}
