/*
 * Base binding that holds one non-null confirm Button and passes a local field count of 0, so
 * nothing is observed for changes.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentConnectedProductsShanghaiFirmwareSuccessBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button confirmButton;

  public FragmentConnectedProductsShanghaiFirmwareSuccessBinding(View _root, android.widget.Button _confirmButton, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.confirmButton = _confirmButton;
  }
}
