/*
 * Abstract binding base for the create-area help panel. It holds the help image view and three
 * bindable variables: a create-area view model, a bottom-sheet menu state and a visibility flag.
 * Layout-specific subclasses implement the setters, which store a value, mark it dirty and
 * schedule the rebind that applies it to the views. The getters only return what was last stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapCreateAreaViewModel;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public abstract class PartHuntingGroundCreateAreaHelpBinding extends ViewDataBinding {

  @NonNull public final ImageView helpImage;

  @Bindable public HuntingGroundMapCreateAreaViewModel mViewModel;

  @Bindable public BottomSheetMenuState mMenuState;

  @Bindable public Boolean mVisible;

  public PartHuntingGroundCreateAreaHelpBinding(Object _bindingComponent, View _root,
                                                ImageView helpImage) {
    // The 0 is the number of observable local fields, which matches the implementations whose
    // onFieldChange always returns false.
    super(_bindingComponent, _root, 0);
    this.helpImage = helpImage;
  }

  public abstract void setViewModel(@Nullable HuntingGroundMapCreateAreaViewModel viewModel);

  public abstract void setMenuState(@Nullable BottomSheetMenuState menuState);

  public abstract void setVisible(@Nullable Boolean visible);

  public HuntingGroundMapCreateAreaViewModel getViewModel() {
    return mViewModel;
  }

  public BottomSheetMenuState getMenuState() {
    return mMenuState;
  }

  public Boolean getVisible() {
    return mVisible;
  }
}
