/*
 * Holds the loading image of a factory-reset loading dialog; there are no bindable variables, so
 * no local observable slots are reserved.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogShanghaiFactoryResetLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingImage;

  public DialogShanghaiFactoryResetLoadingBinding(Object _bindingComponent, View _root,
      ImageView loadingImage) {
    super(_bindingComponent, _root, 0);
    this.loadingImage = loadingImage;
  }
}
