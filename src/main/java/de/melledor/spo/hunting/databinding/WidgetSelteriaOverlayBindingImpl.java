/*
 * Concrete binding for a CardView overlay that has no variables. The constructor maps the card,
 * clears its tag, stores this binding on the root and schedules a rebind. executeBindings only
 * resets the dirty flag, because nothing is bound.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WidgetSelteriaOverlayBindingImpl extends WidgetSelteriaOverlayBinding {

  public long dirtyFlags = -1;

  public WidgetSelteriaOverlayBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private WidgetSelteriaOverlayBindingImpl(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(root, bindingComponent);
    ((CardView) bindings[0]).setTag(null);
    // Stores this binding on the root view under a fixed key, so it can be looked up from the
    // view.
    root.setTag(2131427809, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every variable id without storing anything.
    return true;
  }
}
