/*
 * Concrete binding that has no variables. The constructor maps one view, clears its tag, stores
 * this binding on the root and schedules a rebind. Each rebind only resets the dirty flag, because
 * no view value is set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WidgetDashboardWeatherViewPagerBindingImpl extends WidgetDashboardWeatherViewPagerBinding {

  /**
   * Starts at -1, so a binding counts as pending until the constructor's invalidateAll sets it to
   * 1.
   */
  public long dirtyFlags = -1;

  public WidgetDashboardWeatherViewPagerBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // mapBindings is asked for a single slot, and index 0 is the root RelativeLayout that is
    // handed to the superclass.
    super(bindingComponent, root, (RelativeLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.pagerLayout.setTag(null);
    root.setTag(2131427809, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
