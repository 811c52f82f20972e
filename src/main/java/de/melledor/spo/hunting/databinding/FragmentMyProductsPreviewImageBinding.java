/*
 * Holds the views and variable for the product preview image layout: the layout's single ImageView
 * and the IImageModel it shows. inflate builds an instance from the layout resource through
 * ViewDataBinding. The concrete subclass implements setModel, which stores mModel and schedules a
 * rebind, while getModel only reads the stored field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.models.image.IImageModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class FragmentMyProductsPreviewImageBinding extends ViewDataBinding {
  /**
   * No observable fields are tracked for this layout, so no listener slots are reserved.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ImageView imageView;

  @Bindable
  public IImageModel mModel;

  public FragmentMyProductsPreviewImageBinding(Object _bindingComponent, View _root,
      ImageView imageView) {
    // The third argument 0 is the number of observable slots ViewDataBinding allocates, matching
    // LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }

  public abstract void setModel(@Nullable IImageModel model);

  public IImageModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMyProductsPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil; the instance returned is the concrete
    // binding registered for this layout resource.
    return ViewDataBinding.<FragmentMyProductsPreviewImageBinding>inflateInternal(inflater, R.layout.fragment_my_products_preview_image, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
