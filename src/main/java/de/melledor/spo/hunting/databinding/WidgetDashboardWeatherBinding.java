/*
 * Declares the views of a weather card widget, such as the condition icon, wind arrow,
 * temperature, rain, wind and last-update texts, a dots indicator and an included header. It also
 * holds two bindable inputs, a card item model and a measurement system. Both setters are abstract
 * and supplied by the implementing class.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.dashboard.models.cards.DashboardWeatherCardItemModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public abstract class WidgetDashboardWeatherBinding extends ViewDataBinding {

    @NonNull
    public final ImageView conditionIcon;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView lastUpdateText;
    /**
     * The implementation reads the id, location, last update, conditions, wind and measurement
     * values from it; a null item leaves each derived value at its default.
     */
    @Bindable
    public DashboardWeatherCardItemModel mCardItem;
    @NonNull
    public final TextView rainText;
    @NonNull
    public final TextView currentTempText;
    @NonNull
    public final TextView maxTempText;
    @NonNull
    public final TextView minTempText;
    @NonNull
    public final TextView windDirectionText;
    @NonNull
    public final TextView windForceText;
    /**
     * Passed unchanged to each MeasurementAdapter call that formats the rain, temperature and wind
     * force texts.
     */
    @Bindable
    public MeasurementSystem mMeasurementSystem;
    @NonNull
    public final de.melledor.spo.hunting.databinding.WidgetDashboardItemHeaderBinding header;
    @NonNull
    public final LinearLayout dashboardWeatherRoot;
    @NonNull
    public final ObservableListDotsIndicator dotsIndicator;
    @NonNull
    public final ImageView windArrow;
    /**
     * The parameter order differs from the field order, and root is stored as
     * dashboardWeatherRoot; callers must pass the views in exactly this order.
     */
    public WidgetDashboardWeatherBinding(Object _bindingComponent, View _root
        , LinearLayout root
        , de.melledor.spo.hunting.databinding.WidgetDashboardItemHeaderBinding header
        , ImageView conditionIcon
        , ImageView windArrow
        , ObservableListDotsIndicator dotsIndicator
        , LinearLayout infoLayout
        , TextView lastUpdateText
        , TextView rainText
        , TextView currentTempText
        , TextView maxTempText
        , TextView minTempText
        , TextView windDirectionText
        , TextView windForceText
        ) {
        // One local observable field slot, matching id 0 in the implementation's onFieldChange.
        super(_bindingComponent, _root, 1);
        this.conditionIcon = conditionIcon;
        this.infoLayout = infoLayout;
        this.lastUpdateText = lastUpdateText;
        this.rainText = rainText;
        this.currentTempText = currentTempText;
        this.maxTempText = maxTempText;
        this.minTempText = minTempText;
        this.windDirectionText = windDirectionText;
        this.windForceText = windForceText;
        this.header = header;
        this.dashboardWeatherRoot = root;
        this.dotsIndicator = dotsIndicator;
        this.windArrow = windArrow;
    }
    public abstract void setCardItem(@Nullable DashboardWeatherCardItemModel CardItem);
    public abstract void setMeasurementSystem(@Nullable MeasurementSystem MeasurementSystem);

    public DashboardWeatherCardItemModel getCardItem() {
      return mCardItem;
    }

    public MeasurementSystem getMeasurementSystem() {
      return mMeasurementSystem;
    }
}
