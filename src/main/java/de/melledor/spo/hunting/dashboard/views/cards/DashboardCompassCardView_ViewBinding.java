/*
 * Makes the whole bound root view of the compass card clickable to open the compass, while the
 * superclass still wires the move buttons.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import androidx.annotation.UiThread;

public class DashboardCompassCardView_ViewBinding extends BaseCardView_ViewBinding {
  @UiThread
  public DashboardCompassCardView_ViewBinding(DashboardCompassCardView target, View source) {
    super(target, source);

    View view;
    view = source;
    view.setOnClickListener(new DashboardCompassCardView_ViewBindingOpenCompassActivityListener(target));
  }
}
