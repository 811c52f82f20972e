/*
 * Declares the list row layout binding: a select check box, a product image and name and detail
 * labels, all fixed at construction. It also holds five bindable values: gallery model, selected,
 * edit mode, measurement system and language. Passing 0 to the super constructor reserves no
 * observable slots, so changes reach it only through the abstract setters. In this document the
 * list item binding calls those setters from its executeBindings and then runs this binding's
 * pass. Each getter returns the last value stored by its setter.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.GlobalConstants;
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class ListviewConnectedProductsSentosaOverviewGalleryItemListLayoutBinding extends ViewDataBinding  {

    @Bindable
    public SentosaGalleryModel mGalleryModel;
    @Bindable
    public Boolean mSelected;
    @Bindable
    public Boolean mInEditMode;
    @Bindable
    public MeasurementSystem mMeasurementSystem;
    @Bindable
    public GlobalConstants.Settings.AppLanguage mLanguage;
    @NonNull
    public final CheckBox selectBox;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView detailLabel;

    public ListviewConnectedProductsSentosaOverviewGalleryItemListLayoutBinding(Object component, View view, CheckBox selectBox, ImageView productImage, TextView nameLabel, TextView detailLabel) {
        // The four views are handed in by the subclass after mapping and never change afterward.
        super(component, view, 0);
        this.selectBox = selectBox;
        this.productImage = productImage;
        this.nameLabel = nameLabel;
        this.detailLabel = detailLabel;
    }

    /**
     * Boolean values may be null, so the subclass must choose how to show a missing selection or
     * edit-mode state.
     */
    public abstract void setSelected(@Nullable Boolean value);

    public abstract void setInEditMode(@Nullable Boolean value);

    public abstract void setLanguage(@Nullable GlobalConstants.Settings.AppLanguage language);

    public abstract void setMeasurementSystem(@Nullable MeasurementSystem measurementSystem);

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

    public MeasurementSystem getMeasurementSystem() {
      return mMeasurementSystem;
    }

    public GlobalConstants.Settings.AppLanguage getLanguage() {
      return mLanguage;
    }
}
