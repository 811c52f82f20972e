/*
 * Abstract base for the map-mode row: it holds three mode icons and the bindable IMapModeManager,
 * while PartHuntingGroundMapModesBindingImpl implements the setter, recording the manager and
 * requesting a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.viewmodels.interfaces.IMapModeManager;

public abstract class PartHuntingGroundMapModesBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter; the getter returns it without triggering any rebind.
   */
  @Bindable
  public IMapModeManager mMapModeManager;

  @NonNull
  public final ImageView normalModeIcon;

  @NonNull
  public final ImageView satelliteModeIcon;

  @NonNull
  public final ImageView topographyModeIcon;

  public PartHuntingGroundMapModesBinding(Object _bindingComponent, View _root,
      ImageView normalModeIcon, ImageView satelliteModeIcon,
      ImageView topographyModeIcon) {
    // The final argument reserves one observable slot, which the subclass uses for the manager's
    // mode field.
    super(_bindingComponent, _root, 1);
    this.normalModeIcon = normalModeIcon;
    this.satelliteModeIcon = satelliteModeIcon;
    this.topographyModeIcon = topographyModeIcon;
  }

  public abstract void setMapModeManager(@Nullable IMapModeManager mapModeManager);

  public IMapModeManager getMapModeManager() {
    return mMapModeManager;
  }
}
