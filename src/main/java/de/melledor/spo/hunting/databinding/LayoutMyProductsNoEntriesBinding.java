/*
 * Declares an abstract binding that exposes a fab and a message TextView and holds one bindable
 * MPRootViewHandler. setViewHandler is left to the concrete binding, which also schedules the
 * rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.viewHandlers.MPRootViewHandler;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public abstract class LayoutMyProductsNoEntriesBinding extends ViewDataBinding {
  @NonNull
  public final IconScaleCenterFab fab;

  @NonNull
  public final TextView messageView;

  /**
   * Read back through getViewHandler; only the subclass setter assigns it and marks it dirty.
   */
  @Bindable
  public MPRootViewHandler mViewHandler;

  public LayoutMyProductsNoEntriesBinding(Object _bindingComponent, View _root,
      IconScaleCenterFab fab, TextView messageView) {
    super(_bindingComponent, _root, 0);
    this.fab = fab;
    this.messageView = messageView;
  }

  public abstract void setViewHandler(@Nullable MPRootViewHandler viewHandler);

  public MPRootViewHandler getViewHandler() {
    return mViewHandler;
  }
}
