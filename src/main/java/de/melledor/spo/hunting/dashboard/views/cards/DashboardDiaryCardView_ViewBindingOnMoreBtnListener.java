/*
 * Debounced listener for the diary card's more button; each accepted click calls the card's
 * onMoreBtn.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardDiaryCardView_ViewBindingOnMoreBtnListener extends DebouncingOnClickListener {
      public final DashboardDiaryCardView target;

      public DashboardDiaryCardView_ViewBindingOnMoreBtnListener (DashboardDiaryCardView target) {
        this.target = target;
      }

    @Override
    public final void doClick(View view) {
        target.onMoreBtn();
      }
    }
