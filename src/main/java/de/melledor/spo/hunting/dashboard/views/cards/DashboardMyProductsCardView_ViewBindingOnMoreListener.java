package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced menu_btn clicks on a products card to its onMore method; the clicked view is
 * ignored and only the stored target is used.
 */
class DashboardMyProductsCardView_ViewBindingOnMoreListener extends DebouncingOnClickListener {
  public final DashboardMyProductsCardView target;

  public DashboardMyProductsCardView_ViewBindingOnMoreListener(DashboardMyProductsCardView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onMore();
  }
}
