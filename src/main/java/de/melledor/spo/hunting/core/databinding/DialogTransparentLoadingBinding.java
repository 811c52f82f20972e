/*
 * Declares the binding for the transparent loading dialog layout. It exposes the root
 * RelativeLayout and the loading ImageView as non-null fields that subclasses fill through this
 * constructor.
 */
package de.melledor.spo.hunting.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTransparentLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final RelativeLayout rootLayout;

  public DialogTransparentLoadingBinding(Object _bindingComponent, View _root, ImageView loadingImage,
      RelativeLayout rootLayout) {
    // The 0 is the number of observable fields this binding tracks, consistent with the subclass's
    // onFieldChange always returning false.
    super(_bindingComponent, _root, 0);
    this.loadingImage = loadingImage;
    this.rootLayout = rootLayout;
  }
}
