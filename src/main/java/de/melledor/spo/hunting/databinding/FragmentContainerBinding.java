/*
 * Holds three container views of a layout that has no bindable variables: a content frame, a
 * coordinator layout and a fragment frame. The base constructor is given 0 observed fields, so the
 * binding only offers typed access to these views.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout fragmentFrame;

  public FragmentContainerBinding(Object _bindingComponent, View _root,
      FrameLayout contentFrame, CoordinatorLayout coordinator, FrameLayout fragmentFrame) {
    super(_bindingComponent, _root, 0);
    this.contentFrame = contentFrame;
    this.coordinator = coordinator;
    this.fragmentFrame = fragmentFrame;
  }
}
