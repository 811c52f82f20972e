/*
 * Declares a list cell holding a single check box bound to a CPEditableCellViewModel, with one
 * observable-field slot reserved through the superclass constructor.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.cell.CPEditableCellViewModel;

public abstract class ListviewConnectedProductsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @Bindable
  public CPEditableCellViewModel mViewModel;

  public ListviewConnectedProductsBinding(Object bindingComponent, View root, CheckBox checkBox) {
    super(bindingComponent, root, 1);
    this.checkBox = checkBox;
  }
}
