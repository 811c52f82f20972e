/*
 * Holds the binding shape for the connected-products cards layout: a view pager reference and a
 * bindable cards view model, whose setter a concrete binding supplies.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import de.melledor.spo.hunting.connectivity.viewModels.CPProductsCardsViewModel;

public abstract class FragmentConnectedProductsCardsBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;
    @Bindable
    public CPProductsCardsViewModel mViewModel;
    public FragmentConnectedProductsCardsBinding(Object _bindingComponent, View _root, ViewPager2 viewPager) {
        // The 1 reserves a single observable field slot for a subclass to register.
        super(_bindingComponent, _root, 1);
        this.viewPager = viewPager;
    }
    /**
     * Implementations accept null.
     */
    public abstract void setViewModel(@Nullable CPProductsCardsViewModel cPProductsCardsViewModel);

    public CPProductsCardsViewModel getViewModel() {
      return mViewModel;
    }
}
