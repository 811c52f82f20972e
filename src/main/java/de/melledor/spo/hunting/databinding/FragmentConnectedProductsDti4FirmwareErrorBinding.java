/*
 * Holds the single button of a firmware error layout; unlike the other bindings, its constructor
 * takes the root first and the binding component last.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConnectedProductsDti4FirmwareErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  public FragmentConnectedProductsDti4FirmwareErrorBinding(View root, Button button,
      Object _bindingComponent) {
    super(_bindingComponent, root, 0);
    this.button = button;
  }
}
