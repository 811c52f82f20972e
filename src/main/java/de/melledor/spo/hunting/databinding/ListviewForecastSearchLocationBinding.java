/*
 * Declares the bindable location model for a row in the forecast location search list, and exposes
 * the row's root layout, which the implementation takes from index 0 of its mapped views.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.forecast.models.LocationSearchModel;

public abstract class ListviewForecastSearchLocationBinding extends ViewDataBinding {

    @Bindable
    public LocationSearchModel mLocation;
    /**
     * The same view as the binding root. The implementation passes bindings[0] for it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public ListviewForecastSearchLocationBinding(final Object bindingComponent, final View view, final LinearLayout rootLayout) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void setLocation(@Nullable LocationSearchModel location);

    public LocationSearchModel getLocation() {
      return mLocation;
    }
}
