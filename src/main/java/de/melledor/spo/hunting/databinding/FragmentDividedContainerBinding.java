/*
 * Declares the binding base for a layout with a CoordinatorLayout and two FrameLayouts named
 * primaryContainer and secondaryContainer, stored as public final fields. The constructor keeps
 * the views passed by the subclass and reserves no observable slots, because the layout binds no
 * data.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDividedContainerBinding extends ViewDataBinding {
    // views
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final FrameLayout primaryContainer;
  @NonNull
  public final FrameLayout secondaryContainer;

    public FragmentDividedContainerBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout,
                                              FrameLayout primaryContainer, FrameLayout secondaryContainer) {
        super(_bindingComponent, _root, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.primaryContainer = primaryContainer;
        this.secondaryContainer = secondaryContainer;
    }

}
