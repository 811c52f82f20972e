/*
 * Holds the MyProductInfoViewModel that a product row binds to; the subclass reads it to fill the
 * row's texts and image.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.viewmodels.MyProductInfoViewModel;

public abstract class ListviewDiaryMyProductsBinding extends ViewDataBinding {

  @Bindable
  public MyProductInfoViewModel viewModel;

  // ---- Constructors ----

  public ListviewDiaryMyProductsBinding(View view, Object component) {
    // The 1 reserves one observable slot, used by the subclass for the view model's image path.
    super(component, view, 1);
  }
}
