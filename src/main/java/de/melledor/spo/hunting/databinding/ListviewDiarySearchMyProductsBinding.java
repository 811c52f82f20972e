/*
 * Holds the checkable product wrapper that a selectable product search row binds to; the subclass
 * reads its data and checked flag.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.models.MyProductInfoModel;
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper;

public abstract class ListviewDiarySearchMyProductsBinding extends ViewDataBinding {

  /**
   * Wraps a MyProductInfoModel together with an observable checked flag, which drives the
   * selection icon.
   */
  @Bindable
  public CheckableItemWrapper<MyProductInfoModel> item;

  // ---- Constructors ----

  public ListviewDiarySearchMyProductsBinding(View view, Object component) {
    // The 1 reserves one observable slot, used by the subclass for the wrapper's checked flag.
    super(component, view, 1);
  }
}
