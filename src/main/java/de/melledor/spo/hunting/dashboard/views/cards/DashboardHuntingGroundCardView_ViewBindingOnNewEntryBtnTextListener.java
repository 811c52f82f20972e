/*
 * Click listener for the new_entry_btn_text label, calling the same onNewEntryBtn as the button
 * listener so both views act alike after debouncing.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardHuntingGroundCardView_ViewBindingOnNewEntryBtnTextListener extends DebouncingOnClickListener {
  public final DashboardHuntingGroundCardView target;

  public DashboardHuntingGroundCardView_ViewBindingOnNewEntryBtnTextListener(DashboardHuntingGroundCardView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onNewEntryBtn();
  }
}
