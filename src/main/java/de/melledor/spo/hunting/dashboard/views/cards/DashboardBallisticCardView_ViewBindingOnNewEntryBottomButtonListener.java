/*
 * Debounced listener for the ballistic card's bottom new-entry button, calling onNewEntry just as
 * the top button's listener does.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardBallisticCardView_ViewBindingOnNewEntryBottomButtonListener extends DebouncingOnClickListener {
      public final DashboardBallisticCardView target;

      public DashboardBallisticCardView_ViewBindingOnNewEntryBottomButtonListener (DashboardBallisticCardView target) {
        this.target = target;
      }

    @Override
    public final void doClick(View view) {
        target.onNewEntry();
      }
    }
