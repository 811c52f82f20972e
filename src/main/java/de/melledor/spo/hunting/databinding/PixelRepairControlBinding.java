/*
 * Declares a binding with no data variables that only exposes two child views, an action Button
 * and a ControlButtons view, so callers reach them without looking them up.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.customs.shanghai.ControlButtons;

public abstract class PixelRepairControlBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ControlButtons controlButtons;

  public PixelRepairControlBinding(Object _bindingComponent, View _root,
      Button actionButton, ControlButtons controlButtons) {
    // Zero observable fields, so nothing in this binding is watched for changes.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.controlButtons = controlButtons;
  }
}
