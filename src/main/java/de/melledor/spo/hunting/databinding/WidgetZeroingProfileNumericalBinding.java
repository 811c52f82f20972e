/*
 * Declares the views and bindable values of a numeric input widget: an input field, its root
 * layout and two labels, plus maximum, minimum, step, a distance measurement and text. Concrete
 * subclasses implement the abstract setters and push these values into the views.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;

public abstract class WidgetZeroingProfileNumericalBinding extends ViewDataBinding {

  @NonNull
  public final EditText valueInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * These holders are filled by the subclass setters. Each getter below returns the last value
   * set, or null before any.
   */
  @Bindable
  public Integer mMaxValue;

  @Bindable
  public Integer mMinValue;

  @Bindable
  public Integer mStepValue;

  @Bindable
  public BindableMeasurement<UnitDistance> mMeasurement;

  @Bindable
  public String mText;

  public WidgetZeroingProfileNumericalBinding(Object _bindingComponent, View _root,
      EditText valueInput, ConstraintLayout rootLayout, TextView firstLabel,
      TextView secondLabel) {
    // The 1 reserves one slot for an observed field, as counted by the ViewDataBinding
    // constructor.
    super(_bindingComponent, _root, 1);
    this.valueInput = valueInput;
    this.rootLayout = rootLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  public abstract void setMaxValue(@Nullable Integer maxValue);

  public abstract void setMinValue(@Nullable Integer minValue);

  public abstract void setMeasurement(@Nullable BindableMeasurement<UnitDistance> measurement);

  public abstract void setText(@Nullable String text);

  public abstract void setStepValue(@Nullable Integer stepValue);

  public Integer getMaxValue() {
    return mMaxValue;
  }

  public Integer getMinValue() {
    return mMinValue;
  }

  public Integer getStepValue() {
    return mStepValue;
  }

  public BindableMeasurement<UnitDistance> getMeasurement() {
    return mMeasurement;
  }

  public String getText() {
    return mText;
  }

}
