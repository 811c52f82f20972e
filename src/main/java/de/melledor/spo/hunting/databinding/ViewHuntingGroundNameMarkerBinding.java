/*
 * Abstract binding for a layout that exposes no named views or variables and passes zero observed
 * fields to ViewDataBinding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHuntingGroundNameMarkerBinding extends ViewDataBinding {
  public ViewHuntingGroundNameMarkerBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
