/*
 * Abstract base binding for a combined panel that nests the layer binding and the mode binding,
 * plus an optional overlay icon and separator. It exposes four bindable values: a layer handler, a
 * bottom-sheet menu state, a visibility flag and the details-map view model. A subclass implements
 * their setters, and the getters only return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundLayerHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public abstract class PartHuntingGroundMapModesLayersBinding extends ViewDataBinding {
  @Nullable
  public final ImageView overlayIcon;

  @NonNull
  public final PartHuntingGroundMapLayersBinding layersBinding;

  @NonNull
  public final PartHuntingGroundMapModesBinding modesBinding;

  @Nullable
  public final SeparatorDottedBinding separator;

  @Bindable
  public IHuntingGroundLayerHandler mLayerHandler;

  @Bindable
  public BottomSheetMenuState mBottomSheetMenuState;

  /**
   * Boxed Boolean, so null is a value distinct from false for any code reading it.
   */
  @Bindable
  public Boolean mVisible;

  @Bindable
  public HuntingGroundDetailsMapViewModel mViewModel;

  public PartHuntingGroundMapModesLayersBinding(Object _bindingComponent, View _root,
      ImageView overlayIcon,
      PartHuntingGroundMapLayersBinding layersBinding,
      PartHuntingGroundMapModesBinding modesBinding, SeparatorDottedBinding separator) {
    // Reserves three observable slots for the subclass to register.
    super(_bindingComponent, _root, 3);
    this.overlayIcon = overlayIcon;
    this.layersBinding = layersBinding;
    this.modesBinding = modesBinding;
    this.separator = separator;
  }

  public abstract void setLayerHandler(@Nullable IHuntingGroundLayerHandler layerHandler);

  public abstract void setBottomSheetMenuState(@Nullable BottomSheetMenuState bottomSheetMenuState);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setViewModel(@Nullable HuntingGroundDetailsMapViewModel viewModel);

  public IHuntingGroundLayerHandler getLayerHandler() {
    return mLayerHandler;
  }

  public BottomSheetMenuState getBottomSheetMenuState() {
    return mBottomSheetMenuState;
  }

  public Boolean getVisible() {
    return mVisible;
  }

  public HuntingGroundDetailsMapViewModel getViewModel() {
    return mViewModel;
  }
}
