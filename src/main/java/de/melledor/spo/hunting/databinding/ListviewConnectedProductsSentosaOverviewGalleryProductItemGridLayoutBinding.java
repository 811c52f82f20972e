/*
 * Declares the grid product layout binding: a select check box and a product image fixed at
 * construction, plus bindable gallery model, selected and edit-mode values. Passing 0 to the super
 * constructor reserves no observable slots, so values arrive only through the abstract setters. In
 * this document the grid item binding calls those setters and then runs this binding's pass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel;

public abstract class ListviewConnectedProductsSentosaOverviewGalleryProductItemGridLayoutBinding extends ViewDataBinding {

    @Bindable
    public SentosaGalleryModel mGalleryModel;
    @Bindable
    public Boolean mSelected;
    @Bindable
    public Boolean mInEditMode;
    @NonNull
    public final CheckBox selectBox;
    @NonNull
    public final ImageView productImage;

    public ListviewConnectedProductsSentosaOverviewGalleryProductItemGridLayoutBinding(Object component, View view, CheckBox selectBox, ImageView productImage) {
        // Both views come from the subclass's view mapping and stay fixed for the binding's
        // lifetime.
        super(component, view, 0);
        this.selectBox = selectBox;
        this.productImage = productImage;
    }

    public abstract void setSelected(@Nullable Boolean value);

    public abstract void setInEditMode(@Nullable Boolean value);

    public abstract void setGalleryModel(@Nullable SentosaGalleryModel galleryModel);

    public SentosaGalleryModel getGalleryModel() {
      return mGalleryModel;
    }

    public Boolean getSelected() {
      return mSelected;
    }

    public Boolean getInEditMode() {
      return mInEditMode;
    }
}
