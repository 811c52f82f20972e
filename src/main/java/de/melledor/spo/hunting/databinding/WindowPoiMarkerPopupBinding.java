/*
 * Declares the POI marker popup binding: three labels plus the binding of an included dotted
 * separator layout. inflate creates it from the POI marker popup layout with the default binding
 * component.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class WindowPoiMarkerPopupBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final SeparatorDottedBinding separator;

  public WindowPoiMarkerPopupBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText, TextView detailText,
      SeparatorDottedBinding separator) {
    // One observed-field slot, which the implementation uses to watch the separator binding for
    // changes.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.separator = separator;
  }

  @NonNull
  public static WindowPoiMarkerPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<WindowPoiMarkerPopupBinding>inflateInternal(inflater, R.layout.window_poi_marker_popup, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
