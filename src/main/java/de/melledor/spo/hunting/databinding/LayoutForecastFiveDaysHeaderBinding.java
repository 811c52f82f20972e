/*
 * Declares the binding for the five-day forecast header: mViewModel holds the bound
 * ForecastViewModel, set through the abstract setViewModel, and setSelected is also abstract. The
 * 1 passed to the superclass reserves one observable slot.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel;

public abstract class LayoutForecastFiveDaysHeaderBinding extends ViewDataBinding {

    @Bindable
    public ForecastViewModel mViewModel;

    public LayoutForecastFiveDaysHeaderBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
    }

    public abstract void setSelected(@Nullable java.lang.Boolean selected);

    public abstract void setViewModel(@Nullable de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel viewModel);

    public ForecastViewModel getViewModel() {
      return mViewModel;
    }

}
