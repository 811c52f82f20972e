/*
 * Holds the views of a weather-conditions layout, two buttons, six text inputs and three labels,
 * as final fields that the constructor fills once, together with the bindable view model and
 * conditions handler. The setters are abstract, so a concrete binding stores the values and drives
 * the views. The getters here just return the fields, which stay null until their setters run.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.interfaces.handlers.ConditionsHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.WeatherConditionsViewModel;

public abstract class LayoutWeatherConditionsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton leftButton;
    @NonNull
    public final AppCompatButton rightButton;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final EditText fourthInput;
    @NonNull
    public final EditText fifthInput;
    @NonNull
    public final EditText sixthInput;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    /**
     * Null until setViewModel stores a value; getViewModel returns it as it is.
     */
    @Bindable
    public WeatherConditionsViewModel mViewModel;
    /**
     * Null until setConditionsHandler stores a value; getConditionsHandler returns it unchanged.
     */
    @Bindable
    public ConditionsHandler mConditionsHandler;

    public LayoutWeatherConditionsBinding(Object _bindingComponent, View _root
        , AppCompatButton leftButton
        , AppCompatButton rightButton
        , EditText firstInput
        , EditText secondInput
        , EditText thirdInput
        , EditText fourthInput
        , EditText fifthInput
        , EditText sixthInput
        , TextView firstLabel
        , TextView secondLabel
        , TextView thirdLabel
    ) {
        // The base class reserves 12 local field slots, so a concrete binding can observe up to
        // twelve values at once, each under its own id from 0 to 11.
        super(_bindingComponent, _root, 12);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public abstract void setConditionsHandler(@Nullable ConditionsHandler ConditionsHandler);

    public abstract void setViewModel(@Nullable WeatherConditionsViewModel ViewModel);

    public WeatherConditionsViewModel getViewModel() {
      return mViewModel;
    }

    public ConditionsHandler getConditionsHandler() {
      return mConditionsHandler;
    }
}
