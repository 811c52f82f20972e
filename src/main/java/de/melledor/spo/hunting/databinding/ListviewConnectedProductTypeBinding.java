/*
 * Declares a list cell showing an icon and a name for a CPTypeViewModel. Its constructor takes the
 * root view first and the binding component last. No observable slots are reserved, because the
 * model's values are read directly on each rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.CPTypeViewModel;

public abstract class ListviewConnectedProductTypeBinding extends ViewDataBinding {
  public static final int defaultType = 0;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @Bindable
  public CPTypeViewModel mViewModel;

  public ListviewConnectedProductTypeBinding(View root, ImageView iconView, TextView nameView,
      Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.nameView = nameView;
  }

  public abstract void setViewModel(@Nullable CPTypeViewModel viewModel);

  public CPTypeViewModel getViewModel() {
    return mViewModel;
  }
}
