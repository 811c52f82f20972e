/*
 * Declares the binding for one cell of the forecast header: mDayInfo and mSelected hold the cell's
 * day and selection flag, set through the abstract setters and read back through the getters.
 * Passing 0 to the superclass means the cell reserves no observable slots of its own.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;

public abstract class LayoutForecastFiveDaysHeaderCellBinding extends ViewDataBinding {

    @Bindable
    public DayInfoModel mDayInfo;

    @Bindable
    public Boolean mSelected;

    public LayoutForecastFiveDaysHeaderCellBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setSelected(@Nullable java.lang.Boolean selected);

    public abstract void setDayInfo(@Nullable de.melledor.spo.hunting.forecast.infomodels.DayInfoModel dayInfo);

    public DayInfoModel getDayInfo() {
      return mDayInfo;
    }

    public Boolean getSelected() {
      return mSelected;
    }

}
