/*
 * Abstract data-binding base for the top part of a product-edit layout, with a header, an icon and
 * a content layout. Besides the view model and handler, it holds an expanded flag, which can be
 * read through getExpanded. The generated subclass implements the three setters. The getters only
 * return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel;

public abstract class PartMyProductsTopBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Defaults to false until setExpanded is called.
     */
    @Bindable
    public boolean mExpanded;
    @Bindable
    public MPProductEditViewModel mViewModel;
    @Bindable
    public MPProductEditViewHandler mHandler;

    public PartMyProductsTopBinding(Object _bindingComponent, View _root
        , LinearLayout headerLayout, ImageView iconView, LinearLayout contentLayout) {
        // 6 is the number of observable local fields that the subclass may register with
        // updateRegistration.
        super(_bindingComponent, _root, 6);
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
    }
    public abstract void setExpanded(boolean expanded);

    public abstract void setViewModel(@Nullable MPProductEditViewModel viewModel);

    public abstract void setHandler(@Nullable MPProductEditViewHandler handler);

    public boolean getExpanded() {
      return mExpanded;
    }

    public MPProductEditViewModel getViewModel() {
      return mViewModel;
    }

    public MPProductEditViewHandler getHandler() {
      return mHandler;
    }

}
