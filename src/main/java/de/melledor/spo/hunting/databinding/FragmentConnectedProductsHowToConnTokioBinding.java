/*
 * Holds the views of a connection how-to screen that other code reaches by name: two Buttons, an
 * AppCompatButton and a separator View. It also carries a bindable CPConnectingHandler, and its
 * subclass fills all of these from its view lookup.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;

public abstract class FragmentConnectedProductsHowToConnTokioBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final View separatorView;

  @Bindable
  public CPConnectingHandler mConnectingHandler;

  public FragmentConnectedProductsHowToConnTokioBinding(Object _bindingComponent, View _root,
      Button primaryButton, Button secondaryButton,
      AppCompatButton actionButton, View separatorView) {
    // The zero means this binding has no local field ids, so it never registers an observable to
    // watch.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.actionButton = actionButton;
    this.separatorView = separatorView;
  }
}
