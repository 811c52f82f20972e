/*
 * Abstract binding for a product row that exposes the bindable product view model and reserves one
 * observable slot, which the Impl uses for the image path.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.viewmodels.MyProductInfoViewModel;

public abstract class ListviewDiaryEditMyProductsBinding extends ViewDataBinding {

    @Bindable
    public MyProductInfoViewModel viewModel;


    public ListviewDiaryEditMyProductsBinding(View view, Object unused) {
        super(unused, view, 1);
    }
}
