/*
 * Abstract binding base for a product row: it holds a bindable MyProductInfoModel and an editable
 * flag with no view references. The setters are left to a subclass, and the getters only return
 * the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.models.MyProductInfoModel;

public abstract class ListviewBallisticEditProductsBinding extends ViewDataBinding {

    @Bindable
    public MyProductInfoModel mProductInfo;

    @Bindable
    public boolean mEditable;

    /**
     * Takes root first and component second, and swaps them when calling ViewDataBinding.
     */
    public ListviewBallisticEditProductsBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setEditable(boolean editable);

    public abstract void setProductInfo(@Nullable MyProductInfoModel productInfo);

    public MyProductInfoModel getProductInfo() {
      return mProductInfo;
    }

    public boolean getEditable() {
      return mEditable;
    }
}
