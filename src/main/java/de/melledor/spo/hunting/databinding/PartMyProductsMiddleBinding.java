/*
 * Abstract data-binding base for a product-edit layout part that holds an MPProductEditViewModel
 * and an MPProductEditViewHandler. The generated subclass implements the two setters, which store
 * the value, mark the binding dirty and request a rebind. The getters here only return the stored
 * fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel;

public abstract class PartMyProductsMiddleBinding extends ViewDataBinding {

    @Bindable
    public MPProductEditViewModel mViewModel;
    @Bindable
    public MPProductEditViewHandler mHandler;

    public PartMyProductsMiddleBinding(View _root, Object _bindingComponent) {
        // The 2 is the count of observable local fields. The subclass registers exactly two, with
        // ids 0 and 1, through updateRegistration.
        super(_bindingComponent, _root, 2);
    }
    public abstract void setViewModel(@Nullable MPProductEditViewModel viewModel);

    public abstract void setHandler(@Nullable MPProductEditViewHandler handler);

    public MPProductEditViewModel getViewModel() {
      return mViewModel;
    }

    public MPProductEditViewHandler getHandler() {
      return mHandler;
    }

}
