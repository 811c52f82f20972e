/*
 * Butter Knife binding that runs the base card binding first, then looks up three required child
 * views and gives each a debouncing click listener. Both new_entry_btn and new_entry_btn_text lead
 * to onNewEntryBtn, so tapping the button or its label starts the same handler.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public class DashboardHuntingGroundCardView_ViewBinding extends BaseCardView_ViewBinding {
  @UiThread
  public DashboardHuntingGroundCardView_ViewBinding(DashboardHuntingGroundCardView target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if the id is absent from source; the string only names the target
    // method in that error.
    view = Utils.findRequiredView(source, R.id.menu_btn, "method 'onMoreBtn'");
    view.setOnClickListener(new DashboardHuntingGroundCardView_ViewBindingOnMoreBtnListener(target));
    view = Utils.findRequiredView(source, R.id.new_entry_btn, "method 'onNewEntryBtn'");
    view.setOnClickListener(new DashboardHuntingGroundCardView_ViewBindingOnNewEntryBtnButtonListener(target));
    view = Utils.findRequiredView(source, R.id.new_entry_btn_text, "method 'onNewEntryBtn'");
    view.setOnClickListener(new DashboardHuntingGroundCardView_ViewBindingOnNewEntryBtnTextListener(target));
  }
}
