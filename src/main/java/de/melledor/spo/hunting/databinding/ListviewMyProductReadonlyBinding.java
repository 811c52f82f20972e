/*
 * Declares the binding for a read-only product row that holds one cell view model. The concrete
 * subclass supplies setModel and the binding logic.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.viewModels.cell.MPCellViewModel;

public abstract class ListviewMyProductReadonlyBinding extends ViewDataBinding {

    @Bindable
    public MPCellViewModel mModel;

    public ListviewMyProductReadonlyBinding(final View root, final Object bindingComponent) {
        // Reserves one observer slot, which the subclass uses for the model's observable image
        // field.
        super(bindingComponent, root, 1);
    }

    public abstract void setModel(@Nullable final MPCellViewModel Model);

    public MPCellViewModel getModel() {
      return mModel;
    }

}
