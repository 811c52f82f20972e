/*
 * Base binding for a gallery grid item that holds the GalleryItemViewModel. The implementation
 * uses its two observable slots for isSelected and isInEditMode.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel;

public abstract class ListviewConnectedProductsOverviewGalleryItemGridBinding extends ViewDataBinding {

    @Bindable
    public GalleryItemViewModel mGalleryItemViewModel;

    public ListviewConnectedProductsOverviewGalleryItemGridBinding(View _root, Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 2);
    }

}
