/*
 * Abstract data-binding base for a receipt-image layout part. It exposes the root layout, two
 * image views and a floating add button as final fields, and it holds the product-edit view model
 * and handler. The generated subclass implements the setters, which mark the binding dirty and
 * request a rebind. The getters return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel;

public abstract class PartMyProductsReceiptBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    public MPProductEditViewModel mViewModel;
    @Bindable
    public MPProductEditViewHandler mHandler;

    public PartMyProductsReceiptBinding(Object _bindingComponent, View _root
        , ImageView imageView, FloatingActionButton addButton, ImageView thumbnailView, ConstraintLayout rootLayout) {
        // 1 is the number of observable local fields. The subclass registers only the view model's
        // receipt field, under id 0.
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
        this.addButton = addButton;
        this.thumbnailView = thumbnailView;
        this.rootLayout = rootLayout;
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
