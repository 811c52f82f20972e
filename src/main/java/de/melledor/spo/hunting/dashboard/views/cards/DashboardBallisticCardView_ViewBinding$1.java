package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for more_button; it forwards to onMoreBtn on the ballistic card.
 */
class DashboardBallisticCardView_ViewBinding$1 extends DebouncingOnClickListener {
      public final DashboardBallisticCardView target;

      public DashboardBallisticCardView_ViewBinding$1 (DashboardBallisticCardView target) {
        this.target = target;
      }

    @Override
    public final void doClick(View view) {
        target.onMoreBtn();
      }
    }
