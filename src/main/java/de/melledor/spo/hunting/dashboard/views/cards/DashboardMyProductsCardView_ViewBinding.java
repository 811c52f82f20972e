/*
 * Butter Knife binding for the products card that runs the base card binding and then wires three
 * required views through debouncing listeners. new_entry_btn and products_btn both reach
 * onNewEntry through separate listener classes, while menu_btn reaches onMore.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public class DashboardMyProductsCardView_ViewBinding extends BaseCardView_ViewBinding {
  @UiThread
  public DashboardMyProductsCardView_ViewBinding(DashboardMyProductsCardView target, View source) {
    super(target, source);

    View view;
    // A missing id makes findRequiredView throw, so any layout used with this card must contain
    // all three ids.
    view = Utils.findRequiredView(source, R.id.new_entry_btn, "method 'onNewEntry'");
    view.setOnClickListener(new DashboardMyProductsCardView_ViewBindingOnNewEntryNewEntryButtonListener(target));
    view = Utils.findRequiredView(source, R.id.products_btn, "method 'onNewEntry'");
    view.setOnClickListener(new DashboardMyProductsCardView_ViewBindingOnNewEntryProductsButtonListener(target));
    view = Utils.findRequiredView(source, R.id.menu_btn, "method 'onMore'");
    view.setOnClickListener(new DashboardMyProductsCardView_ViewBindingOnMoreListener(target));
  }
}
