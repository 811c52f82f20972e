/*
 * Declares the placeholder screen's binding. It exposes only its root frame layout and has no
 * variables or observable slots, since it passes zero to the base constructor.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.views.NotResizableFrameLayout;

public abstract class FragmentBallisticConditionsPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final NotResizableFrameLayout frameLayout;

  public FragmentBallisticConditionsPlaceholderBinding(Object _bindingComponent, View _root,
      NotResizableFrameLayout frameLayout) {
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
  }
}
