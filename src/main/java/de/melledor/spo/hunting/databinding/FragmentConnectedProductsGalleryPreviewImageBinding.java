/*
 * Declares a binding for a single ImageView that shows one gallery item. The item is a plain
 * bindable property with no observable slots, so only setItem or invalidateAll in the
 * implementation triggers a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel;

public abstract class FragmentConnectedProductsGalleryPreviewImageBinding extends ViewDataBinding {
  @Bindable
  public ICPGalleryItemModel mItem;

  @NonNull
  public final ImageView imageView;

  public FragmentConnectedProductsGalleryPreviewImageBinding(Object _bindingComponent,
      View _root, ImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }

  public abstract void setItem(@Nullable ICPGalleryItemModel Item);

  public ICPGalleryItemModel getItem() {
    return mItem;
  }
}
