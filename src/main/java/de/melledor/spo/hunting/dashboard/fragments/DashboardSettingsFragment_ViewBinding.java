/*
 * Wires the settings fragment's layout click. It finds a required view by resource id in the given
 * root and attaches a debouncing listener that calls onLayoutCLick on the target.
 */
package de.melledor.spo.hunting.dashboard.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class DashboardSettingsFragment_ViewBinding implements Unbinder {
  @UiThread
  public DashboardSettingsFragment_ViewBinding(final DashboardSettingsFragment target,
      View source) {
    View view;
    // findRequiredView throws if the id is not found under source. The quoted text names the
    // target method in that error.
    view = Utils.findRequiredView(source, 2131428466, "method 'onLayoutCLick'");
    view.setOnClickListener(new LayoutClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
