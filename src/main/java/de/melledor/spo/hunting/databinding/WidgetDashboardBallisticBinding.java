/*
 * Declares the dashboard ballistic card binding with its header and no-entries included bindings,
 * the list view, and the bindable card model, whose setter a subclass implements to store the card
 * and schedule a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.dashboard.models.cards.DashboardBallisticCardModel;

public abstract class WidgetDashboardBallisticBinding extends ViewDataBinding {
  @NonNull
  public final ElementWidgetBallisticBodyNoEntriesBinding noEntriesBinding;

  @NonNull
  public final WidgetDashboardItemHeaderBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public DashboardBallisticCardModel mBallisticCard;

  public WidgetDashboardBallisticBinding(Object _bindingComponent, View _root,
      ElementWidgetBallisticBodyNoEntriesBinding noEntriesBinding,
      WidgetDashboardItemHeaderBinding headerBinding, RecyclerView recyclerView) {
    // Two observed fields, matching localFieldId 0 and 1 in the subclass's onFieldChange.
    super(_bindingComponent, _root, 2);
    this.noEntriesBinding = noEntriesBinding;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
  }

  public abstract void setBallisticCard(@Nullable DashboardBallisticCardModel ballisticCard);

  public DashboardBallisticCardModel getBallisticCard() {
    return mBallisticCard;
  }
}
