/*
 * Declares the row binding for a product category: a non-null image view and text view, and a
 * bindable MyProductsCategoryModel named mCategory. The constructor takes the root first and the
 * binding component last.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.models.MyProductsCategoryModel;

public abstract class ListviewMyProductCategoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView categoryImage;

    @NonNull
    public final TextView categoryText;

    @Bindable
    public MyProductsCategoryModel mCategory;

    public ListviewMyProductCategoryBinding(View root, ImageView categoryImage, TextView categoryText, Object _bindingComponent) {
        // No observable slots are reserved for this binding.
        super(_bindingComponent, root, 0);
        this.categoryImage = categoryImage;
        this.categoryText = categoryText;
    }

}
