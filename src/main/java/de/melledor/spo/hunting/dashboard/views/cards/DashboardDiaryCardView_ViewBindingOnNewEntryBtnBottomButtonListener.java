/*
 * Passes clicks to the target card's onNewEntryBtn through ButterKnife's
 * DebouncingOnClickListener, which drops clicks that follow another too closely; the target is
 * fixed at construction.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardDiaryCardView_ViewBindingOnNewEntryBtnBottomButtonListener extends DebouncingOnClickListener {
      public final DashboardDiaryCardView target;

      public DashboardDiaryCardView_ViewBindingOnNewEntryBtnBottomButtonListener (DashboardDiaryCardView target) {
        this.target = target;
      }

    @Override
    public final void doClick(View view) {
        target.onNewEntryBtn();
      }
    }
