/*
 * Abstract binding base for the create-area map-modes panel. It wraps an included map-modes
 * binding and holds three bindable variables: a map view model, a bottom-sheet menu state and
 * visibility. Implementations store and apply these values, and the getters return the last stored
 * ones.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;
import de.melledor.spo.hunting.shared.viewmodels.MapViewModelAbstract;

public abstract class PartHuntingGroundCreateAreaMapModesBinding extends ViewDataBinding {

  @NonNull public final PartHuntingGroundMapModesBinding modesBinding;

  @Bindable public MapViewModelAbstract mViewModel;

  @Bindable public BottomSheetMenuState mMenuState;

  @Bindable public Boolean mVisible;

  public PartHuntingGroundCreateAreaMapModesBinding(Object _bindingComponent, View _root,
      PartHuntingGroundMapModesBinding modesBinding) {
    // The 1 reserves one observable local field, which the implementation uses to watch
    // modesBinding as field 0.
    super(_bindingComponent, _root, 1);
    this.modesBinding = modesBinding;
  }

  public abstract void setViewModel(@Nullable MapViewModelAbstract viewModel);

  public abstract void setMenuState(@Nullable BottomSheetMenuState menuState);

  public abstract void setVisible(@Nullable Boolean visible);

  public MapViewModelAbstract getViewModel() {
    return mViewModel;
  }

  public BottomSheetMenuState getMenuState() {
    return mMenuState;
  }

  public Boolean getVisible() {
    return mVisible;
  }
}
