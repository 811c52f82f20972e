/*
 * Forwards menu_btn clicks on a hunting ground card to onMoreBtn, with rapid repeat clicks
 * filtered out by the debouncing base class.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardHuntingGroundCardView_ViewBindingOnMoreBtnListener extends DebouncingOnClickListener {
  public final DashboardHuntingGroundCardView target;

  public DashboardHuntingGroundCardView_ViewBindingOnMoreBtnListener(DashboardHuntingGroundCardView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onMoreBtn();
  }
}
