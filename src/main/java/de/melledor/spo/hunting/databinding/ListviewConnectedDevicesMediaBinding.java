/*
 * Declares a list cell whose root LinearLayout holds a text bound to the mMediaText variable. No
 * observable fields are watched, hence the slot count of zero.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListviewConnectedDevicesMediaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public String mMediaText;

  public ListviewConnectedDevicesMediaBinding(Object bindingComponent, View root, LinearLayout rootLayout) {
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
  }
}
