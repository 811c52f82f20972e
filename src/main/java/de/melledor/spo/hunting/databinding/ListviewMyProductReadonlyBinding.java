package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.viewModels.cell.MPCellViewModel;

/**
 * Read-only product row bound to one cell view model.
 */
public abstract class ListviewMyProductReadonlyBinding extends ViewDataBinding {

    @Bindable
    public MPCellViewModel mModel;

    public ListviewMyProductReadonlyBinding(final View root, final Object bindingComponent) {
        // One observable field is tracked: the model's image URL.
        super(1, root, bindingComponent);
    }

    public abstract void setModel(@Nullable final MPCellViewModel Model);

}
