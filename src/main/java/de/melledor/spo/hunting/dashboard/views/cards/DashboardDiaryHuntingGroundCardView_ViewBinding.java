/*
 * Connects the title view of the diary hunting ground card to its openHuntingGround handler, in
 * addition to the move buttons bound by the superclass; the layout must contain the title id.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public final class DashboardDiaryHuntingGroundCardView_ViewBinding extends BaseCardView_ViewBinding {
  @UiThread
  public DashboardDiaryHuntingGroundCardView_ViewBinding(DashboardDiaryHuntingGroundCardView target,
      View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.title, "method 'openHuntingGround'");
    view.setOnClickListener(new DashboardDiaryHuntingGroundCardView_ViewBindingOpenHuntingGroundListener(target));
  }
}
