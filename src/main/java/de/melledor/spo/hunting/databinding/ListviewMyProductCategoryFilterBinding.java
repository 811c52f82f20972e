/*
 * Declares the binding for a category filter row, which holds a filter item view model and a click
 * handler. The concrete subclass supplies the setters and the binding logic.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.adapters.MPFilterAdapter;
import de.melledor.spo.hunting.products.viewModels.MPFilterViewModel;

public abstract class ListviewMyProductCategoryFilterBinding extends ViewDataBinding {

    /**
     * Filter item whose category name and selection state are shown in the row.
     */
    @Bindable
    public MPFilterViewModel.FilterItemViewModel mModel;

    /**
     * Handler that receives the toggle when the row is clicked.
     */
    @Bindable
    public MPFilterAdapter.FilterItemViewHandler mHandler;

    public ListviewMyProductCategoryFilterBinding(final View root, final Object bindingComponent) {
        // Reserves one observer slot, which the subclass uses to watch the item's selected field.
        super(bindingComponent, root, 1);
    }

    public abstract void setHandler(@Nullable final MPFilterAdapter.FilterItemViewHandler Handler);

    public abstract void setModel(@Nullable final MPFilterViewModel.FilterItemViewModel Model);

    public MPFilterViewModel.FilterItemViewModel getModel() {
      return mModel;
    }

    public MPFilterAdapter.FilterItemViewHandler getHandler() {
      return mHandler;
    }

}
