/*
 * Declares the single bindable input of the sticky header binding, the usage-data view model, with
 * a getter over the stored field and an abstract setter for the concrete binding; the 0 passed to
 * super means no fields are watched.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.datausage.CPVictoryUsageDataViewModel;

public abstract class ListviewUsageDataStickyHeaderBinding extends ViewDataBinding {
    @Bindable
    public CPVictoryUsageDataViewModel mModel;


    public ListviewUsageDataStickyHeaderBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setModel(@Nullable CPVictoryUsageDataViewModel model);

    public CPVictoryUsageDataViewModel getModel() {
      return mModel;
    }
}
