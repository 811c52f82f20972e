/*
 * Base binding for a media item row: it holds one bindable gallery item view model and passes zero
 * to the superclass, so it reserves no observable slots.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.singapur.presentation.SingapurMediaGalleryItemViewModel;

public abstract class ListviewConnectedProductsMediaItemBinding extends ViewDataBinding {

    @Bindable
    public SingapurMediaGalleryItemViewModel mMediaItemViewModel;

    public ListviewConnectedProductsMediaItemBinding(View _root, Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
    }

}
