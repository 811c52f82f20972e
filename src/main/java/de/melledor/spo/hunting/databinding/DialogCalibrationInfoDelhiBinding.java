/*
 * Declares the binding for a layout with a button, a check box and one bindable ObservableBoolean,
 * showInfo. The constructor stores the two views and reserves one observer slot, and subclasses
 * implement setShowInfo.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCalibrationInfoDelhiBinding extends ViewDataBinding {
  @Bindable
  public ObservableBoolean mShowInfo;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  public DialogCalibrationInfoDelhiBinding(Object _bindingComponent, View _root,
      Button button, CheckBox checkBox) {
    super(_bindingComponent, _root, 1);
    this.button = button;
    this.checkBox = checkBox;
  }

  public abstract void setShowInfo(@Nullable ObservableBoolean showInfo);

  public ObservableBoolean getShowInfo() {
    return mShowInfo;
  }
}
