package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of dialog_sync (absent from the first commit; written from DialogSyncBindingImpl,
 * which passes the five id'd text views in this order, and SyncDialog, which uses three of them).
 */
public abstract class DialogSyncBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView syncTextView2;

  @NonNull
  public final TextView title;

  protected DialogSyncBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView cancelButton, TextView actionButton, TextView syncTextView2, TextView title) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.actionButton = actionButton;
    this.syncTextView2 = syncTextView2;
    this.title = title;
  }
}
