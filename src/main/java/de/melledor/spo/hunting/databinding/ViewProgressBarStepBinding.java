package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewProgressBarStepBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView stepImage;

  static {
    // Assigned in the static block rather than at declaration, so it is not a compile-time
    // constant and is read at runtime.
    DEFAULT_VALUE = 0;
  }

  public ViewProgressBarStepBinding(Object _bindingComponent, View _root, ImageView stepImage) {
    super(0, _root, _bindingComponent);
    this.stepImage = stepImage;
  }
}
