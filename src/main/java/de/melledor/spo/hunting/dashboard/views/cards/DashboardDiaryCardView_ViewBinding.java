/*
 * Wires the diary card's more button and its two new-entry buttons, after the superclass has wired
 * the move buttons. The bottom and diary new-entry buttons use distinct listener classes that both
 * call onNewEntryBtn, so they behave the same. Every id must be present in the layout.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public class DashboardDiaryCardView_ViewBinding extends BaseCardView_ViewBinding {
  @UiThread
  public DashboardDiaryCardView_ViewBinding(DashboardDiaryCardView target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.more_button, "method 'onMoreBtn'");
    view.setOnClickListener(new DashboardDiaryCardView_ViewBindingOnMoreBtnListener(target));
    view = Utils.findRequiredView(source, R.id.bottom_new_entry_button, "method 'onNewEntryBtn'");
    view.setOnClickListener(new DashboardDiaryCardView_ViewBindingOnNewEntryBtnBottomButtonListener(target));
    view = Utils.findRequiredView(source, R.id.diary_new_entry_button, "method 'onNewEntryBtn'");
    view.setOnClickListener(new DashboardDiaryCardView_ViewBindingOnNewEntryBtnDiaryButtonListener(target));
  }
}
