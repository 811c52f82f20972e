/*
 * Base binding for a single-choice list item layout; it exposes only the icon view and binds no
 * variables or observables.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSingleSelectableListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mIconView;

  public DialogSingleSelectableListItemBinding(View _root, ImageView mIconView,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.mIconView = mIconView;
  }
}
