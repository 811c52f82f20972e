/*
 * Declares the list row layout: a selection check box, an icon, and title and subtitle texts, plus
 * six bindable values supplied by the list item binding. Every setter is abstract and left to a
 * subclass, and every getter returns its stored field unchanged.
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
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class ListviewConnectedProductsOverviewGalleryItemListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox selectionCheckBox;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * A boxed Boolean, null until set, although the list item binding always passes a boxed
     * primitive.
     */
    @Bindable
    public Boolean mSelected;
    @Bindable
    public Boolean mInEditMode;
    @Bindable
    public ConnectedProductFtpConfiguration mFtpConfiguration;
    @Bindable
    public MeasurementSystem mMeasurementSystem;
    @Bindable
    public GlobalConstants.Settings.AppLanguage mLanguage;
    @Bindable
    public ICPGalleryItemModel mGalleryItemModel;

    public ListviewConnectedProductsOverviewGalleryItemListLayoutBinding(Object _bindingComponent, View _root
        , CheckBox selectionCheckBox
        , ImageView iconView
        , TextView titleText
        , TextView subtitleText
    ) {
        // Reserves no observable slots; all values arrive through the setters below.
        super(_bindingComponent, _root, 0);
        this.selectionCheckBox = selectionCheckBox;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The list item binding calls these on each pass whose dirty bits cover them, then executes
     * this binding.
     */
    public abstract void setSelected(@Nullable Boolean Selected);
    public abstract void setInEditMode(@Nullable Boolean InEditMode);
    public abstract void setFtpConfiguration(@Nullable ConnectedProductFtpConfiguration FtpConfiguration);
    public abstract void setMeasurementSystem(@Nullable MeasurementSystem MeasurementSystem);
    public abstract void setLanguage(@Nullable GlobalConstants.Settings.AppLanguage Language);
    public abstract void setGalleryItemModel(@Nullable ICPGalleryItemModel GalleryItemModel);

    public Boolean getSelected() {
      return mSelected;
    }

    public Boolean getInEditMode() {
      return mInEditMode;
    }

    public ConnectedProductFtpConfiguration getFtpConfiguration() {
      return mFtpConfiguration;
    }

    public MeasurementSystem getMeasurementSystem() {
      return mMeasurementSystem;
    }

    public GlobalConstants.Settings.AppLanguage getLanguage() {
      return mLanguage;
    }

    public ICPGalleryItemModel getGalleryItemModel() {
      return mGalleryItemModel;
    }

}
