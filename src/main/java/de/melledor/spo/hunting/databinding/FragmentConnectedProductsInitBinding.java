/*
 * Base for a screen binding that exposes no views and no variables, and that registers no local
 * field ids.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentConnectedProductsInitBinding extends ViewDataBinding {
  public FragmentConnectedProductsInitBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
