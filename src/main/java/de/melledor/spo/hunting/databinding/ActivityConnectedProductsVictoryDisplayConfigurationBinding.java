/*
 * Base binding for a display-configuration screen. It exposes the icon and the two text views,
 * holds the bindable view handler and view model, and declares the setters that subclasses
 * implement to store them and schedule a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.activity.victory.viewmodel.CPDisplayConfigurationViewModel;
import de.melledor.spo.hunting.connectivity.viewHandlers.victory.CPVictoryDisplayConfigurationViewHandler;

public abstract class ActivityConnectedProductsVictoryDisplayConfigurationBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  public CPVictoryDisplayConfigurationViewHandler mViewHandler;

  @Bindable
  public CPDisplayConfigurationViewModel mViewModel;

  /**
   * Takes the root first and the binding component last; the 5 passed up is the number of
   * observable fields the subclass listens to.
   */
  public ActivityConnectedProductsVictoryDisplayConfigurationBinding(View _root, ImageView iconView,
      TextView primaryText, TextView secondaryText, Object _bindingComponent) {
    super(_bindingComponent, _root, 5);
    this.primaryText = primaryText;
    this.iconView = iconView;
    this.secondaryText = secondaryText;
  }

  public abstract void setViewHandler(
      @Nullable CPVictoryDisplayConfigurationViewHandler previewViewHandler);

  public abstract void setViewModel(@Nullable CPDisplayConfigurationViewModel viewModel);

  /**
   * The getters only return the stored fields; changes must go through the setters so the binding
   * is marked dirty.
   */
  public CPVictoryDisplayConfigurationViewHandler getViewHandler() {
    return mViewHandler;
  }

  public CPDisplayConfigurationViewModel getViewModel() {
    return mViewModel;
  }
}
