/*
 * Attaches click listeners to the two move buttons of the weather card item fragment. Each
 * required view is looked up in source and given a debouncing listener that forwards to moveItemUp
 * or moveItemDown.
 */
package de.melledor.spo.hunting.dashboard.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public class DashboardWeatherCardItemFragment_ViewBinding implements Unbinder {
  @UiThread
  public DashboardWeatherCardItemFragment_ViewBinding(final DashboardWeatherCardItemFragment target,
      View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.imgMoveUp, "method 'moveItemUp'");
    view.setOnClickListener(new MoveItemUpClickListener(target));
    // The local variable is reused. The first view keeps its listener, because setOnClickListener
    // has already been called on it.
    view = Utils.findRequiredView(source, R.id.imgMoveDown, "method 'moveItemDown'");
    view.setOnClickListener(new MoveItemDownClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
