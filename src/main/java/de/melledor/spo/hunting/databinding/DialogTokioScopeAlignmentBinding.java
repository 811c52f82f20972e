/*
 * Base binding for a scope alignment dialog. It holds a button, a ControlButtons view, an included
 * separator binding and the bindable CPTokioScopeAlignmentDialogViewModel, and leaves setViewModel
 * to the implementation.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioScopeAlignmentDialogViewModel;
import de.melledor.spo.hunting.core.customs.shanghai.ControlButtons;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class DialogTokioScopeAlignmentBinding extends ViewDataBinding {
  @NonNull
  public final Button mButton;

  @NonNull
  public final ControlButtons mControlButtons;

  @NonNull
  public final SeparatorDottedBinding mSeparator;

  @Bindable
  public CPTokioScopeAlignmentDialogViewModel mViewModel;

  public DialogTokioScopeAlignmentBinding(Object _bindingComponent, View _root, Button mButton,
      ControlButtons mControlButtons, SeparatorDottedBinding mSeparator) {
    // Reserves one local observable slot, so the implementation can register one observable whose
    // changes arrive through onFieldChange.
    super(_bindingComponent, _root, 1);
    this.mButton = mButton;
    this.mControlButtons = mControlButtons;
    this.mSeparator = mSeparator;
  }

  public abstract void setViewModel(@Nullable CPTokioScopeAlignmentDialogViewModel viewModel);

  public CPTokioScopeAlignmentDialogViewModel getViewModel() {
    return mViewModel;
  }
}
