/*
 * Declares a popup binding with three labels (title, subtitle and detail) and no bindable
 * variables; inflate builds it from the diary marker popup layout with the default binding
 * component.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class WindowDiaryMarkerPopupBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  public WindowDiaryMarkerPopupBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText, TextView detailText) {
    // Zero observed fields, because no variables or observed values are declared.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @NonNull
  public static WindowDiaryMarkerPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<WindowDiaryMarkerPopupBinding>inflateInternal(inflater, R.layout.window_diary_marker_popup, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
