/*
 * Base binding for a media-picker layout with one result list and a bindable view model. It
 * declares an abstract setter for subclasses to implement and offers a static inflate that builds
 * the binding from the layout resource.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.diary.viewmodels.DeviceMediaPickerViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class ActivityDeviceMediaPickerBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final RecyclerView resultList;

  @Bindable
  public DeviceMediaPickerViewModel mViewModel;

  public ActivityDeviceMediaPickerBinding(Object _bindingComponent, View _root,
      RecyclerView resultList) {
    // The 1 is the number of observable fields the subclass listens to.
    super(_bindingComponent, _root, 1);
    this.resultList = resultList;
  }

  public abstract void setViewModel(@Nullable DeviceMediaPickerViewModel viewModel);

  /**
   * Returns the stored field only; changes must go through setViewModel so the binding is marked
   * dirty.
   */
  public DeviceMediaPickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceMediaPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the activity_device_media_picker layout with DataBindingUtil's default binding
    // component, so a component set there as the default applies to this binding too.
    return ViewDataBinding.<ActivityDeviceMediaPickerBinding>inflateInternal(inflater, R.layout.activity_device_media_picker, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
