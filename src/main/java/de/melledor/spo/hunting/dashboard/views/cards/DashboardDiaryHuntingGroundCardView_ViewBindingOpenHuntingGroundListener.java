/*
 * Debounced listener on the diary hunting ground card's title that calls openHuntingGround;
 * repeated taps arriving while one is being handled are dropped.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardDiaryHuntingGroundCardView_ViewBindingOpenHuntingGroundListener extends DebouncingOnClickListener {
      public final DashboardDiaryHuntingGroundCardView target;

      public DashboardDiaryHuntingGroundCardView_ViewBindingOpenHuntingGroundListener (DashboardDiaryHuntingGroundCardView target) {
        this.target = target;
      }

    @Override
    public final void doClick(View view) {
        target.openHuntingGround();
      }
    }
