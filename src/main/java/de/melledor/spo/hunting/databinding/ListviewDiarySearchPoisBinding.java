/*
 * Holds the checkable wrapper around a point of interest for a selectable search row; the subclass
 * reads its data and checked state.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel;
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper;

public abstract class ListviewDiarySearchPoisBinding extends ViewDataBinding {

  /**
   * Wraps a HuntingGroundPoiModel together with a checked state that the row can observe.
   */
  @Bindable
  public CheckableItemWrapper<HuntingGroundPoiModel> item;

  // ---- Constructors ----

  public ListviewDiarySearchPoisBinding(View view, Object component) {
    // The 1 reserves one observable slot for a subclass to watch a single observable value.
    super(component, view, 1);
  }
}
