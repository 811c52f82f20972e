package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards menu button clicks to onMoreBtn; the debouncing base class drops rapid repeat clicks.
 */
class DashboardHuntingGroundCardView_ViewBindingOnMoreBtnListener extends DebouncingOnClickListener {
  public final DashboardHuntingGroundCardView val$target;

  public DashboardHuntingGroundCardView_ViewBindingOnMoreBtnListener(DashboardHuntingGroundCardView paramDashboardHuntingGroundCardView) {
    this.val$target = paramDashboardHuntingGroundCardView;
  }

  @Override
  public final void doClick(View paramView) {
    this.val$target.onMoreBtn();
  }
}
