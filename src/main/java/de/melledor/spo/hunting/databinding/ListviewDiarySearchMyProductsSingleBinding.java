/*
 * Holds the product shown by a non-selectable product search row; the subclass fills the row from
 * it.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.models.MyProductInfoModel;

public abstract class ListviewDiarySearchMyProductsSingleBinding extends ViewDataBinding {

  @Bindable
  public MyProductInfoModel product;

  // ---- Constructors ----

  public ListviewDiarySearchMyProductsSingleBinding(View view, Object component) {
    // 0 observable slots: the row reacts only when product is set again, not to changes inside it.
    super(component, view, 0);
  }
}
