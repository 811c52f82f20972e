package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener bound to products_btn on a products card; although the button differs, it calls
 * onNewEntry, so both buttons trigger one handler after debouncing.
 */
class DashboardMyProductsCardView_ViewBindingOnNewEntryProductsButtonListener extends DebouncingOnClickListener {
  public final DashboardMyProductsCardView target;

  public DashboardMyProductsCardView_ViewBindingOnNewEntryProductsButtonListener(DashboardMyProductsCardView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onNewEntry();
  }
}
