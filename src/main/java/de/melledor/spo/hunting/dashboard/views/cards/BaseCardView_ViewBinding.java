/*
 * Wires the move-up and move-down buttons of each card layout to BaseCardView's handlers through
 * debounced click listeners. Utils.findRequiredView throws if an id is absent, so every layout
 * bound through this class or its subclasses must contain both buttons.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public class BaseCardView_ViewBinding implements Unbinder {
  @UiThread
  public BaseCardView_ViewBinding(BaseCardView target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.move_up, "method 'moveItemUp'");
    view.setOnClickListener(new BaseCardView_ViewBindingMoveItemUpListener(target));
    view = Utils.findRequiredView(source, R.id.move_down, "method 'moveItemDown'");
    view.setOnClickListener(new BaseCardView_ViewBindingMoveItemDownListener(target));
  }

  @Override
  public void unbind() {
  }
}
