/*
 * Declares the binding for a notice layout with one action button and a bindable start mode;
 * getStartMode returns the stored mode, which may be null.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode;

public abstract class LayoutBallisticNoPhotosBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @Bindable
  public BallisticDetailsStartMode mStartMode;

  public LayoutBallisticNoPhotosBinding(Object _bindingComponent, View _root,
      AppCompatButton actionButton) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }

  /**
   * Implementations store the mode and schedule a rebind that decides whether the action button is
   * shown.
   */
  public abstract void setStartMode(@Nullable BallisticDetailsStartMode startMode);

  public BallisticDetailsStartMode getStartMode() {
    return mStartMode;
  }
}
