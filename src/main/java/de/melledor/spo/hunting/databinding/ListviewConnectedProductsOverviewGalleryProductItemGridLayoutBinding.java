/*
 * Declares the grid cell layout: a selection check box and an icon view, plus four bindable values
 * (selection, edit mode, FTP configuration and gallery item model) that the grid item binding
 * pushes in. The setters are abstract, and the getters return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel;

public abstract class ListviewConnectedProductsOverviewGalleryProductItemGridLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox selectionCheckBox;
    @NonNull
    public final ImageView iconView;
    /**
     * A boxed Boolean, null until set, although the grid item binding passes boxed primitives.
     */
    @Bindable
    public Boolean mSelected;
    @Bindable
    public Boolean mInEditMode;
    @Bindable
    public ConnectedProductFtpConfiguration mFtpConfiguration;
    @Bindable
    public ICPGalleryItemModel mGalleryItemModel;

    public ListviewConnectedProductsOverviewGalleryProductItemGridLayoutBinding(Object _bindingComponent, View _root
        , CheckBox selectionCheckBox
        , ImageView iconView
    ) {
        // Reserves no observable slots; values arrive only through the setters.
        super(_bindingComponent, _root, 0);
        this.selectionCheckBox = selectionCheckBox;
        this.iconView = iconView;
    }

    /**
     * The grid item binding calls these on each pass whose dirty bits cover them, then executes
     * this binding.
     */
    public abstract void setSelected(@Nullable Boolean Selected);
    public abstract void setInEditMode(@Nullable Boolean InEditMode);
    public abstract void setFtpConfiguration(@Nullable ConnectedProductFtpConfiguration FtpConfiguration);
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

    public ICPGalleryItemModel getGalleryItemModel() {
      return mGalleryItemModel;
    }

}
