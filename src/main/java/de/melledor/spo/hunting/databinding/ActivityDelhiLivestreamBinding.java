/*
 * Base binding for a layout that exposes one frame layout, passing zero as the observable count
 * because nothing in it is watched.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDelhiLivestreamBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  public ActivityDelhiLivestreamBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
  }
}
