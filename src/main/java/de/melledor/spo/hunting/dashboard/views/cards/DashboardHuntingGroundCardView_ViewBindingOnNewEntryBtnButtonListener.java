/*
 * Click listener for new_entry_btn on a hunting ground card; each click that the debouncing base
 * lets through calls onNewEntryBtn on the stored card.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardHuntingGroundCardView_ViewBindingOnNewEntryBtnButtonListener extends DebouncingOnClickListener {
  public final DashboardHuntingGroundCardView target;

  public DashboardHuntingGroundCardView_ViewBindingOnNewEntryBtnButtonListener(DashboardHuntingGroundCardView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onNewEntryBtn();
  }
}
