/*
 * Declares the binding for a dialog layout backed by an ImageTextQuestionDialogViewModel, holding
 * an icon, a headline, a subtitle, a button, a caption and the binding of an included separator
 * layout. The constructor stores the views it is given and reserves six observer slots; the
 * subclass unpacks the views and implements setViewModel.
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

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.dialogs.viewmodels.ImageTextQuestionDialogViewModel;

public abstract class DialogBase2ButtonsShanghaiZeroingProfilesBinding extends ViewDataBinding {
  @Bindable
  public ImageTextQuestionDialogViewModel mViewModel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button button;

  /**
   * The separator is a nested binding rather than a plain view, so its refresh and pending state
   * are handled through this binding.
   */
  @NonNull
  public final SeparatorDottedBinding separator;

  @NonNull
  public final TextView caption;

  public DialogBase2ButtonsShanghaiZeroingProfilesBinding(Object _bindingComponent, View _root,
      ImageView icon, TextView headline, TextView subtitle, Button button,
      SeparatorDottedBinding separator, TextView caption) {
    super(_bindingComponent, _root, 6);
    this.icon = icon;
    this.headline = headline;
    this.subtitle = subtitle;
    this.button = button;
    this.separator = separator;
    this.caption = caption;
  }

  public abstract void setViewModel(@Nullable ImageTextQuestionDialogViewModel viewModel);

  public ImageTextQuestionDialogViewModel getViewModel() {
    return mViewModel;
  }
}
