/*
 * Abstract binding for a two-button bar. It holds primary and secondary AppCompatButtons plus a
 * nullable visibility flag and a CPUiHandler; a subclass implements their setters, and the getters
 * return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler;

public abstract class WidgetConnectedProductsBottomButtonsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * A boxed Boolean, so it may be null when no visibility has been set.
   */
  @Bindable
  public Boolean mVisible;

  @Bindable
  public CPUiHandler mUiHandler;

  public WidgetConnectedProductsBottomButtonsBinding(Object _bindingComponent, View _root,
      AppCompatButton primaryButton, AppCompatButton secondaryButton) {
    // Passes zero observed fields to ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setVisible(@Nullable Boolean Visible);

  public abstract void setUiHandler(@Nullable CPUiHandler UiHandler);

  public Boolean getVisible() {
    return mVisible;
  }

  public CPUiHandler getUiHandler() {
    return mUiHandler;
  }
}
