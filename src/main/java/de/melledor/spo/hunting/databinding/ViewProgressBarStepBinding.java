/*
 * Abstract binding for the progress-bar step layout; it holds the stepImage view and offers a
 * static inflate helper that builds the concrete binding through ViewDataBinding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class ViewProgressBarStepBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView stepImage;

  static {
    DEFAULT_VALUE = 0;
  }

  public ViewProgressBarStepBinding(Object _bindingComponent, View _root, ImageView stepImage) {
    super(_bindingComponent, _root, 0);
    this.stepImage = stepImage;
  }

  @NonNull
  public static ViewProgressBarStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.view_progress_bar_step with the app-wide default binding component;
    // attachToRoot means the same as in LayoutInflater.inflate.
    return ViewDataBinding.<ViewProgressBarStepBinding>inflateInternal(inflater, R.layout.view_progress_bar_step, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
