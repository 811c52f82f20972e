/*
 * Declares the four views of the sync screen layout for the implementation to fill. The base class
 * receives 0 observable slots, because the implementation registers no observables.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentShanghaiSyncBinding extends ViewDataBinding {
  public FragmentShanghaiSyncBinding(Object _bindingComponent, View _root,
      Button actionButton, View syncView, ImageView syncIcon, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.syncView = syncView;
    this.syncIcon = syncIcon;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View syncView;

  @NonNull
  public final ImageView syncIcon;

  @NonNull
  public final ConstraintLayout rootLayout;
}
