/*
 * Abstract binding that holds nullable failed and loading flags, with abstract setters and plain
 * getters. It declares no view fields and registers zero observable fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetProgressBarBinding extends ViewDataBinding {
  @Bindable
  public Boolean mFailed;

  @Bindable
  public Boolean mLoading;

  public WidgetProgressBarBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setFailed(@Nullable Boolean failed);

  public abstract void setLoading(@Nullable Boolean loading);

  public Boolean getFailed() {
    return mFailed;
  }

  public Boolean getLoading() {
    return mLoading;
  }
}
