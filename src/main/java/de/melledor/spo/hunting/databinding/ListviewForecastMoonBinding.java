/*
 * Declares the bindable state of a forecast moon row: a hidden flag and a day info model. It also
 * exposes the moon phase image and subtitle text views, which the implementation passes in from
 * its mapped bindings. The setters are abstract and the getters return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;

public abstract class ListviewForecastMoonBinding extends ViewDataBinding {

    @Bindable
    public Boolean mHidden;
    @Bindable
    public DayInfoModel mDayInfo;
    @NonNull
    public final ImageView moonPhaseImage;
    @NonNull
    public final TextView subtitleText;

    public ListviewForecastMoonBinding(final View view, final ImageView moonPhaseImage, final TextView subtitleText, final Object bindingComponent) {
        // Passes 0 observable fields, so only the setters trigger rebinds.
        super(bindingComponent, view, 0);
        this.moonPhaseImage = moonPhaseImage;
        this.subtitleText = subtitleText;
    }

    public abstract void setDayInfo(@Nullable DayInfoModel dayInfo);

    public abstract void setHidden(@Nullable Boolean hidden);

    public Boolean getHidden() {
      return mHidden;
    }

    public DayInfoModel getDayInfo() {
      return mDayInfo;
    }
}
