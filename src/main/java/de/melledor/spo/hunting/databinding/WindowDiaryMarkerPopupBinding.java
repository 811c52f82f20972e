package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Popup with title, subtitle and detail texts and no bindable variables. The 0 passed to super
 * means no field is observed.
 */
public abstract class WindowDiaryMarkerPopupBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  public WindowDiaryMarkerPopupBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText, TextView detailText) {
    super(0, _root, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

}
