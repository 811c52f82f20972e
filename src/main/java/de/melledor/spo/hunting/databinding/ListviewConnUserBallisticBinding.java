/*
 * Declares the views of a list cell with three image buttons, a title, a value text and an icon,
 * together with its bound CPBallisticsUserCellViewModel. The generated subclass fills these fields
 * from the inflated layout and implements setViewModel, which marks the binding dirty and
 * schedules a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.cell.CPBallisticsUserCellViewModel;

public abstract class ListviewConnUserBallisticBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView iconView;

  @Bindable
  public CPBallisticsUserCellViewModel mViewModel;

  public ListviewConnUserBallisticBinding(Object bindingComponent, View root, ImageButton firstButton,
      ImageButton secondButton, ImageButton thirdButton, TextView titleText, TextView valueText,
      ImageView iconView) {
    // The count 3 reserves the observable-field slots that the subclass registers in
    // executeBindings: 0 for the name, 1 for the position and 2 for the selected flag.
    super(bindingComponent, root, 3);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconView = iconView;
  }

  public abstract void setViewModel(@Nullable CPBallisticsUserCellViewModel viewModel);

  public CPBallisticsUserCellViewModel getViewModel() {
    return mViewModel;
  }
}
