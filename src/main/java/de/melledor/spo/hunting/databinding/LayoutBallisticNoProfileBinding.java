/*
 * Declares the binding for an empty-state layout with a content layout, a floating action button
 * and a bindable BallisticRootFragmentHandler. The implementation reads the handler to size the
 * content and to wire the button.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.fragments.handlers.BallisticRootFragmentHandler;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public abstract class LayoutBallisticNoProfileBinding extends ViewDataBinding {
  @Bindable
  public BallisticRootFragmentHandler mHandler;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final IconScaleCenterFab fab;

  public LayoutBallisticNoProfileBinding(Object _bindingComponent, View _root,
      LinearLayout contentLayout, IconScaleCenterFab fab) {
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.fab = fab;
  }

  /**
   * Null is accepted; the implementation then clears the button's click listener and lets the
   * content fill its parent on the next rebind.
   */
  public abstract void setHandler(@Nullable BallisticRootFragmentHandler handler);

  public BallisticRootFragmentHandler getHandler() {
    return mHandler;
  }
}
