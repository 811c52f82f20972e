/*
 * Binding base for a gallery preview image layout: it keeps the root-level ImageView and the bound
 * gallery item, which getItem returns as last stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel;

public abstract class FragmentConnectedProductsSentosaGalleryPreviewImageBinding extends ViewDataBinding {

    @Bindable public ICPSentosaGalleryItemModel mItem;
    @NonNull public final ImageView image;

    public abstract void setItem(@Nullable ICPSentosaGalleryItemModel value);

    public ICPSentosaGalleryItemModel getItem() {
      return mItem;
    }

    public FragmentConnectedProductsSentosaGalleryPreviewImageBinding(Object obj, View view, ImageView image) {
        // The 0 is the local field count, so this binding reserves no observable slots of its own.
        super(obj, view, 0); this.image = image;
    }
}
