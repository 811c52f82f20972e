/*
 * Binding base for a dialog layout with no variables or view fields; it passes on only the root
 * and the component and reserves no observable slots.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogSingapurFirmwareProgressNewFlowBinding extends ViewDataBinding {
  public DialogSingapurFirmwareProgressNewFlowBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
