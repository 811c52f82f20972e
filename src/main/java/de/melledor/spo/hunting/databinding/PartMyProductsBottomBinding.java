/*
 * Declares two bindable variables, a product-edit view handler and a view model, for a bottom
 * layout part. A subclass implements the setters and decides what each one rebinds.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel;

public abstract class PartMyProductsBottomBinding extends ViewDataBinding {

    @Bindable
    public MPProductEditViewHandler mHandler;

    @Bindable
    public MPProductEditViewModel mViewModel;

    public PartMyProductsBottomBinding(View rootView, Object bindingComponent) {
        // Swaps the argument order for the superclass and reserves one observable-registration
        // slot.
        super(bindingComponent, rootView, 1);
    }

    public abstract void setHandler(@Nullable MPProductEditViewHandler handler);

    public abstract void setViewModel(@Nullable MPProductEditViewModel viewModel);

    /**
     * Both getters return the stored field as is, which is null until a setter assigns it.
     */
    public MPProductEditViewHandler getHandler() {
      return mHandler;
    }

    public MPProductEditViewModel getViewModel() {
      return mViewModel;
    }

}
