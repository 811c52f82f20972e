/*
 * Debounced listener attached to the compass card's root that calls openCompassActivity, which
 * passes the request on to the card's compass callback.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardCompassCardView_ViewBindingOpenCompassActivityListener extends DebouncingOnClickListener {
      public final DashboardCompassCardView target;

      public DashboardCompassCardView_ViewBindingOpenCompassActivityListener (DashboardCompassCardView target) {
        this.target = target;
      }

    @Override
    public final void doClick(View view) {
        target.openCompassActivity();
      }
    }
