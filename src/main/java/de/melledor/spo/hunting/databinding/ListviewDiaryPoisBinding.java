/*
 * Holds the hunting ground point of interest shown by a simple list row; the subclass fills the
 * row from it.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel;

public abstract class ListviewDiaryPoisBinding extends ViewDataBinding {

  @Bindable
  public HuntingGroundPoiModel poi;

  // ---- Constructors ----

  public ListviewDiaryPoisBinding(View view, Object component) {
    // 0 observable slots means the row never watches changes inside poi, so only setting poi again
    // triggers a rebind.
    super(component, view, 0);
  }
}
