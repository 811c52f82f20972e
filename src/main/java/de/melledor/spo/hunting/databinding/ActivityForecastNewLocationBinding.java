/*
 * Declares the RecyclerView and the bindable view model field that a new-location screen binding
 * exposes, and leaves setViewModel to its subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.forecast.viewmodels.NewLocationViewModel;

public abstract class ActivityForecastNewLocationBinding extends ViewDataBinding {

    @Bindable
    public NewLocationViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityForecastNewLocationBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // Reserves two slots for observed fields, which subclasses fill through
        // updateRegistration.
        super(_bindingComponent, _root, 2);

        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable NewLocationViewModel viewModel);

    /**
     * Returns the stored view model, which stays null until setViewModel has stored one.
     */
    public NewLocationViewModel getViewModel() {
      return mViewModel;
    }
}
