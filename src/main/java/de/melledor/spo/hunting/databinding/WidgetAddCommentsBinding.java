/*
 * Abstract binding for the add-comment widget. It holds the title, input field, send button and
 * icon, two optional nested separator bindings, and the NewsCommentsViewModel variable, whose
 * setter a subclass implements.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.news.viewmodels.NewsCommentsViewModel;

public abstract class WidgetAddCommentsBinding extends ViewDataBinding {
  /**
   * The nested separator bindings are nullable, so callers must check them for null before use.
   */
  @Nullable
  public final SeparatorDottedBinding separatorBottom;

  @Nullable
  public final SeparatorDottedBinding separatorTop;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView titleText;

  @Bindable
  public NewsCommentsViewModel mViewModel;

  /**
   * Parameter order differs from field order: separatorBottom, sendButton, commentInput,
   * separatorTop, titleText, sendIcon. Passing the views in field order would assign the wrong
   * ones.
   */
  public WidgetAddCommentsBinding(Object _bindingComponent, View _root,
      SeparatorDottedBinding separatorBottom, Button sendButton, EditText commentInput,
      SeparatorDottedBinding separatorTop, TextView titleText, ImageView sendIcon) {
    // Reserves four observed-field slots in ViewDataBinding rather than zero.
    super(_bindingComponent, _root, 4);
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
    this.sendButton = sendButton;
    this.sendIcon = sendIcon;
    this.commentInput = commentInput;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable NewsCommentsViewModel ViewModel);

  public NewsCommentsViewModel getViewModel() {
    return mViewModel;
  }
}
