/*
 * Exposes only the retry button of a firmware error screen. The base class gets zero observable
 * slots, because nothing on this screen is observed.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConnectedProductsSingapurFirmwareErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  /**
   * Unlike the sibling bindings, this constructor takes the root view first and the binding
   * component last.
   */
  public FragmentConnectedProductsSingapurFirmwareErrorBinding(View _root, Button retryButton,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.retryButton = retryButton;
  }
}
