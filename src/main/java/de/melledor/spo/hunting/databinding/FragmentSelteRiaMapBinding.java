/*
 * Declares the abstract binding for the hunting-ground map screen: it holds the map image, three
 * floating buttons and an included modes binding. It also stores a bindable view model and
 * navigator that subclasses set and getters return.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaMapNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaMapViewModel;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public abstract class FragmentSelteRiaMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final IconScaleCenterFab fabPrimary;

  @NonNull
  public final IconScaleCenterFab fabSecondary;

  @NonNull
  public final IconScaleCenterFab fabTertiary;

  @NonNull
  public final PartHuntingGroundCreateAreaMapModesBinding modesPart;

  /**
   * The subclass's setViewModel assigns this field; getViewModel returns it unchanged, null
   * included.
   */
  @Bindable
  public SelteRiaMapViewModel mViewModel;

  @Bindable
  public ISelteRiaMapNavigator mNavigator;

  public FragmentSelteRiaMapBinding(Object _bindingComponent, View _root,
      ImageView mapImage, IconScaleCenterFab fabPrimary, IconScaleCenterFab fabSecondary,
      IconScaleCenterFab fabTertiary, PartHuntingGroundCreateAreaMapModesBinding modesPart) {
    // 6 reserves that many observable slots for the subclass's change tracking.
    super(_bindingComponent, _root, 6);
    this.mapImage = mapImage;
    this.fabPrimary = fabPrimary;
    this.fabSecondary = fabSecondary;
    this.fabTertiary = fabTertiary;
    this.modesPart = modesPart;
  }

  /**
   * Subclasses store the model here and schedule a rebind.
   */
  public abstract void setViewModel(
      @Nullable SelteRiaMapViewModel viewModel);

  public abstract void setNavigator(@Nullable ISelteRiaMapNavigator navigator);

  public SelteRiaMapViewModel getViewModel() {
    return mViewModel;
  }

  public ISelteRiaMapNavigator getNavigator() {
    return mNavigator;
  }
}
