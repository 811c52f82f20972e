/*
 * Adds the ballistic card's own buttons on top of the move buttons wired by the superclass
 * constructor. The top and bottom new-entry buttons get separate listener objects that both call
 * onNewEntry, so either one opens profile creation. All three ids must exist in the layout or
 * findRequiredView throws.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public class DashboardBallisticCardView_ViewBinding extends BaseCardView_ViewBinding {
  @UiThread
  public DashboardBallisticCardView_ViewBinding(DashboardBallisticCardView target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.more_button, "method 'onMoreBtn'");
    view.setOnClickListener(new DashboardBallisticCardView_ViewBindingOnMoreBtnListener(target));
    view = Utils.findRequiredView(source, R.id.top_new_entry_button, "method 'onNewEntry'");
    view.setOnClickListener(new DashboardBallisticCardView_ViewBindingOnNewEntryTopButtonListener(target));
    view = Utils.findRequiredView(source, R.id.bottom_new_entry_button, "method 'onNewEntry'");
    view.setOnClickListener(new DashboardBallisticCardView_ViewBindingOnNewEntryBottomButtonListener(target));
  }
}
