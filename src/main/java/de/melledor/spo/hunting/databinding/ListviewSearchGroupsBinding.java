/*
 * Declares the binding type for a searchable group row: it holds one bindable search item wrapper
 * and reserves one observable slot, which the implementation uses for the item's checked state.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.models.ISearchable;
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper;

public abstract class ListviewSearchGroupsBinding extends ViewDataBinding {
  @Bindable
  public CheckableItemWrapper<ISearchable> mSearchItem;

  public ListviewSearchGroupsBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
  }
}
