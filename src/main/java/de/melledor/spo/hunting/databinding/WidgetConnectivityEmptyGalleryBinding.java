/*
 * Declares the empty-gallery widget binding with its title view, the bindable gallery type and
 * visibility, and abstract setters that a subclass implements to store a value and schedule a
 * rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType;

public abstract class WidgetConnectivityEmptyGalleryBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  public CPEmptyGalleryType mEmptyGalleryType;

  @Bindable
  public Boolean mVisible;

  public WidgetConnectivityEmptyGalleryBinding(Object _bindingComponent, View _root,
      TextView titleView) {
    // Zero observed fields, so these variables change only through the setters.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setEmptyGalleryType(@Nullable CPEmptyGalleryType emptyGalleryType);

  public CPEmptyGalleryType getEmptyGalleryType() {
    return mEmptyGalleryType;
  }

  public Boolean getVisible() {
    return mVisible;
  }
}
