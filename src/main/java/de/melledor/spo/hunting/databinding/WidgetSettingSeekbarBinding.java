/*
 * Holds the views and bindable values of a settings row with a seek bar: a constraint layout
 * containing the bar plus title, value and hint text views, and the label, progress, maximum,
 * enabled and stop-tracking values that drive them. The setters are left abstract for a subclass,
 * and the getters return the stored m-fields, which are boxed and so can be null.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

public abstract class WidgetSettingSeekbarBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView hintView;
    @Bindable
    public String mLabel;
    /**
     * This callback type comes from the androidx SeekBar binding adapter and fires when the user
     * lifts a finger from the bar; null means none is set.
     */
    @Bindable
    public SeekBarBindingAdapter.OnStopTrackingTouch mOnStopTracking;
    /**
     * Progress and maximum are boxed Integers, so an unset value is null rather than 0.
     */
    @Bindable
    public Integer mProgress;
    @Bindable
    public Integer mMax;
    @Bindable
    public Boolean mEnabled;

    public WidgetSettingSeekbarBinding(Object _bindingComponent, View _root, ConstraintLayout container, SeekBar seekBar, TextView titleView, TextView valueView, TextView hintView) {
        // No local observable fields are tracked, hence the 0.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.seekBar = seekBar;
        this.titleView = titleView;
        this.valueView = valueView;
        this.hintView = hintView;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setOnStopTracking(@Nullable SeekBarBindingAdapter.OnStopTrackingTouch onStopTracking);

    public abstract void setProgress(@Nullable Integer progress);

    public abstract void setMax(@Nullable Integer max);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public String getLabel() {
      return mLabel;
    }

    public SeekBarBindingAdapter.OnStopTrackingTouch getOnStopTracking() {
      return mOnStopTracking;
    }

    public Integer getProgress() {
      return mProgress;
    }

    public Integer getMax() {
      return mMax;
    }

    public Boolean getEnabled() {
      return mEnabled;
    }
}
