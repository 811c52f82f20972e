/*
 * Declares the container layout, the icon view and a bindable CPConnectingHandler for another
 * connection how-to screen. The subclass fills the views from its view lookup and implements the
 * handler setter, so that it can mark itself dirty.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;

public abstract class FragmentConnectedProductsHowToConnVictoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconView;

  @Bindable
  public CPConnectingHandler mConnectingHandler;

  public FragmentConnectedProductsHowToConnVictoryBinding(Object _bindingComponent, View _root,
      LinearLayout containerLayout, ImageView iconView) {
    super(_bindingComponent, _root, 0);
    this.containerLayout = containerLayout;
    this.iconView = iconView;
  }

  /**
   * The implementation stores the handler, sets a dirty bit, notifies property 42 and requests a
   * rebind.
   */
  public abstract void setConnectingHandler(@Nullable CPConnectingHandler connectingHandler);

  public CPConnectingHandler getConnectingHandler() {
    return mConnectingHandler;
  }
}
