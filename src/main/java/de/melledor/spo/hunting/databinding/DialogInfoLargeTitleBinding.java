/*
 * Declares the base binding for an info dialog with a large title, exposing an action button, an
 * icon image, three text views and one bindable InfoDialogViewModel. The implementing class
 * supplies the views in constructor order and implements setViewModel, and the 5 passed to the
 * base constructor reserves five observed-field slots. getViewModel returns whatever model was
 * last stored, which may be null.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.dialogs.viewmodels.InfoDialogViewModel;

public abstract class DialogInfoLargeTitleBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @Bindable
  public InfoDialogViewModel mViewModel;

  public DialogInfoLargeTitleBinding(Object _bindingComponent, View _root,
      Button actionButton, ImageView iconImage, TextView firstText, TextView secondText,
      TextView thirdText) {
    super(_bindingComponent, _root, 5);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setViewModel(@Nullable InfoDialogViewModel viewModel);

  public InfoDialogViewModel getViewModel() {
    return mViewModel;
  }
}
