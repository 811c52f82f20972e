/*
 * Declares a binding for a layout with a NumberPicker and start and end labels. It has four
 * bindable variables: the minimum, maximum and current value as nullable Integers, plus a
 * CPDelhiGeneralSettingsViewModel. Passing 0 to ViewDataBinding's constructor means no observable
 * fields are watched. The setters are abstract, and each getter returns the field that the
 * subclass setter last stored, or null before any setter has run.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;

public abstract class DialogDelhiNumberPickerBinding extends ViewDataBinding {
    /**
     * These are boxed Integers, so an unset bound reads as null rather than 0.
     */
    @Bindable
    public Integer mMinValue;
    @Bindable
    public Integer mMaxValue;
    @Bindable
    public Integer mValue;
    @Bindable
    public CPDelhiGeneralSettingsViewModel mViewModel;
    @NonNull
    public final TextView endLabel;
    @NonNull
    public final TextView startLabel;
    @NonNull
    public final NumberPicker numberPicker;

    public DialogDelhiNumberPickerBinding(Object _bindingComponent, View _root, TextView endLabel, TextView startLabel,
            NumberPicker numberPicker) {
        super(_bindingComponent, _root, 0);
        this.endLabel = endLabel;
        this.startLabel = startLabel;
        this.numberPicker = numberPicker;
    }
    public abstract void setMinValue(@Nullable Integer minValue);
    public abstract void setMaxValue(@Nullable Integer maxValue);
    public abstract void setValue(@Nullable Integer value);
    public abstract void setViewModel(@Nullable CPDelhiGeneralSettingsViewModel viewModel);

    public Integer getMinValue() {
      return mMinValue;
    }

    public Integer getMaxValue() {
      return mMaxValue;
    }

    public Integer getValue() {
      return mValue;
    }

    public CPDelhiGeneralSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
