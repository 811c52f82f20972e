/*
 * Abstract binding base for the edit-area help panel. It holds the help image, an optional help
 * text and three bindable variables: an edit-area view model, a bottom-sheet menu state and
 * visibility. Subclasses implement the setters, and the getters return the last stored values.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapEditAreaViewModel;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public abstract class PartHuntingGroundEditAreaHelpBinding extends ViewDataBinding {

  @NonNull public final ImageView helpImage;

  /**
   * May be null, because the constructor keeps whatever the subclass passes in; check it before
   * use.
   */
  @Nullable public final TextView helpText;

  @Bindable public HuntingGroundMapEditAreaViewModel mViewModel;

  @Bindable public BottomSheetMenuState mMenuState;

  @Bindable public Boolean mVisible;

  public PartHuntingGroundEditAreaHelpBinding(Object _bindingComponent, View _root,
                                              ImageView helpImage,
      TextView helpText) {
    // The 0 means no observable local fields are reserved for this binding.
    super(_bindingComponent, _root, 0);
    this.helpImage = helpImage;
    this.helpText = helpText;
  }

  public abstract void setViewModel(@Nullable HuntingGroundMapEditAreaViewModel viewModel);

  public abstract void setMenuState(@Nullable BottomSheetMenuState menuState);

  public abstract void setVisible(@Nullable Boolean visible);

  public HuntingGroundMapEditAreaViewModel getViewModel() {
    return mViewModel;
  }

  public BottomSheetMenuState getMenuState() {
    return mMenuState;
  }

  public Boolean getVisible() {
    return mVisible;
  }
}
