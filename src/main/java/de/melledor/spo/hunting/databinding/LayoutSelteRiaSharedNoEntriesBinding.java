/*
 * Declares an abstract binding that holds one bindable Boolean, emptyFlag, which may be null. The
 * concrete bindings implement setEmptyFlag and decide which view the flag controls.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSelteRiaSharedNoEntriesBinding extends ViewDataBinding {
  @Bindable
  public Boolean mEmptyFlag;

  public LayoutSelteRiaSharedNoEntriesBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setEmptyFlag(@Nullable Boolean emptyFlag);

  public Boolean getEmptyFlag() {
    return mEmptyFlag;
  }
}
