/*
 * Abstract binding for the web view layout; it exposes its root LinearLayout as container and
 * tracks no observed fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  public WebViewLayoutBinding(Object _bindingComponent, View _root, LinearLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
