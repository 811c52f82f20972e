/*
 * Abstract binding for a loader dialog. It holds seven views and the LoaderDialogViewModel, and
 * leaves setViewModel to the concrete class, which tracks changes and rebinds.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.dialogs.viewmodels.LoaderDialogViewModel;
import de.melledor.spo.hunting.shared.views.ProgressBarView;

public abstract class DialogLoaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView counterText;

  @NonNull
  public final ImageView dismissIcon;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ProgressBarView progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView tvMessage;

  @Bindable
  public LoaderDialogViewModel mViewModel;

  public DialogLoaderBinding(Object _bindingComponent, View _root, TextView counterText, ImageView dismissIcon,
      ImageView leadingIcon, ProgressBarView progressBar, TextView tvMessage, ImageView trailingIcon,
      TextView title) {
    // 6 is the local field count; the concrete class registers observables in slots 0 to 5.
    super(_bindingComponent, _root, 6);
    this.counterText = counterText;
    this.dismissIcon = dismissIcon;
    this.leadingIcon = leadingIcon;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
    this.trailingIcon = trailingIcon;
    this.title = title;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable LoaderDialogViewModel viewModel);

  public LoaderDialogViewModel getViewModel() {
    return mViewModel;
  }
}
