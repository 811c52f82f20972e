/*
 * Debounced listener for the ballistic card's top new-entry button, calling onNewEntry just as the
 * bottom button's listener does.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardBallisticCardView_ViewBindingOnNewEntryTopButtonListener extends DebouncingOnClickListener {
      public final DashboardBallisticCardView target;

      public DashboardBallisticCardView_ViewBindingOnNewEntryTopButtonListener (DashboardBallisticCardView target) {
        this.target = target;
      }

    @Override
    public final void doClick(View view) {
        target.onNewEntry();
      }
    }
