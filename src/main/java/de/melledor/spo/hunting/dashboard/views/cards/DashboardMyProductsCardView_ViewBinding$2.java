package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards products_btn clicks to onNewEntry; it has the same effect as new_entry_btn.
 */
class DashboardMyProductsCardView_ViewBinding$2 extends DebouncingOnClickListener {
  public final DashboardMyProductsCardView val$target;

  public DashboardMyProductsCardView_ViewBinding$2(DashboardMyProductsCardView paramDashboardMyProductsCardView) {
    this.val$target = paramDashboardMyProductsCardView;
  }

  @Override
  public final void doClick(View paramView) {
    this.val$target.onNewEntry();
  }
}
