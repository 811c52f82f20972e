/*
 * Declares the views of a large-title confirmation dialog shared by two layout variants, with no
 * bindable variables and 0 observable slots. Every view is required except spacer, which
 * DialogConfirmationLargeTitleBindingSw600dpImpl passes as null because its layout has no slot for
 * it.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmationLargeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Code reading this field has to handle null for the sw600dp variant.
   */
  @Nullable
  public final Space spacer;

  @NonNull
  public final TextView footerText;

  public DialogConfirmationLargeTitleBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView titleText, Button actionButton,
      ImageView imageView, TextView messageText, TextView subtitleText, Space spacer,
      TextView footerText) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.spacer = spacer;
    this.footerText = footerText;
  }
}
