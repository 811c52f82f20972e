package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same action as the button listener, attached to the label text so its clicks count too.
 */
class DashboardHuntingGroundCardView_ViewBinding$3 extends DebouncingOnClickListener {
  public final DashboardHuntingGroundCardView val$target;

  public DashboardHuntingGroundCardView_ViewBinding$3(DashboardHuntingGroundCardView paramDashboardHuntingGroundCardView) {
    this.val$target = paramDashboardHuntingGroundCardView;
  }

  @Override
  public final void doClick(View paramView) {
    this.val$target.onNewEntryBtn();
  }
}
