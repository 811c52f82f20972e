package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener bound to new_entry_btn on a products card; each debounced click calls onNewEntry, the
 * same handler the products_btn listener uses.
 */
class DashboardMyProductsCardView_ViewBindingOnNewEntryNewEntryButtonListener extends DebouncingOnClickListener {
  public final DashboardMyProductsCardView target;

  public DashboardMyProductsCardView_ViewBindingOnNewEntryNewEntryButtonListener(DashboardMyProductsCardView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onNewEntry();
  }
}
