/*
 * Holds a ForecastLocalizationViewModel for a data-bound layout. Subclasses implement
 * setViewModel, and getViewModel returns the stored field, which is null until a model is set. The
 * zero passed to the base constructor declares no observable fields to track.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.forecast.viewmodels.ForecastLocalizationViewModel;

public abstract class FragmentForecastHeaderLocationBinding extends ViewDataBinding {

    @Bindable
    public ForecastLocalizationViewModel mViewModel;

    public FragmentForecastHeaderLocationBinding(final View root, final Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void setViewModel(@Nullable ForecastLocalizationViewModel viewModel);

    public ForecastLocalizationViewModel getViewModel() {
      return mViewModel;
    }

}
