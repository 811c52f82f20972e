/*
 * Holds the views and the bindable view model field of a forecast settings screen, made up of a
 * coordinator layout, a settings list and a title text, and leaves setViewModel to its subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.forecast.viewmodels.ForecastSettingsViewModel;

public abstract class ActivityForecastSettingsBinding extends ViewDataBinding {

    @Bindable
    public ForecastSettingsViewModel mViewModel;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    public ActivityForecastSettingsBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, TextView titleText) {
        // Reserves two slots for observed fields, which subclasses register through
        // updateRegistration.
        super(_bindingComponent, _root, 2);

        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable ForecastSettingsViewModel viewModel);

    /**
     * Returns the stored view model, which is null until one has been set.
     */
    public ForecastSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
