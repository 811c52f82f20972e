/*
 * Debounced listener for the ballistic card's more button; it calls onMoreBtn, which opens the
 * ballistic profile list.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardBallisticCardView_ViewBindingOnMoreBtnListener extends DebouncingOnClickListener {
      public final DashboardBallisticCardView target;

      public DashboardBallisticCardView_ViewBindingOnMoreBtnListener (DashboardBallisticCardView target) {
        this.target = target;
      }

    @Override
    public final void doClick(View view) {
        target.onMoreBtn();
      }
    }
