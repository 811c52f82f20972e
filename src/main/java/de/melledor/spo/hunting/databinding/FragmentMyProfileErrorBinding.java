/*
 * Holds the profile error layout's ConstraintLayout, a FloatingActionButton and an included
 * progress-bar binding. It declares no bound variables, so callers use only the view fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMyProfileErrorBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final WidgetProgressBarBinding progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentMyProfileErrorBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, FloatingActionButton actionButton,
      WidgetProgressBarBinding progressBar) {
    // One observable slot is reserved, which the concrete binding treats as the included progress
    // bar.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
  }
}
