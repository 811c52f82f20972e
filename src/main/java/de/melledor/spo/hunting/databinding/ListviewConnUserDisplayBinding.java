/*
 * Declares the views of a result-display list cell (three image buttons, a title, a value text and
 * an icon) plus its bound CPResultDisplayUserCellViewModel. The generated subclass assigns the
 * views from the inflated layout and implements setViewModel to mark the binding dirty and request
 * a rebind.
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

import de.melledor.spo.hunting.connectivity.viewModels.cell.CPResultDisplayUserCellViewModel;

public abstract class ListviewConnUserDisplayBinding extends ViewDataBinding {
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
  public CPResultDisplayUserCellViewModel mViewModel;

  public ListviewConnUserDisplayBinding(Object bindingComponent, View root, ImageButton firstButton,
      ImageButton secondButton, ImageButton thirdButton, TextView titleText, TextView valueText,
      ImageView iconView) {
    // Two observable-field slots are reserved because the subclass registers only the position
    // observable (slot 0) and the selected observable (slot 1).
    super(bindingComponent, root, 2);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconView = iconView;
  }

  public abstract void setViewModel(@Nullable CPResultDisplayUserCellViewModel viewModel);

  public CPResultDisplayUserCellViewModel getViewModel() {
    return mViewModel;
  }
}
