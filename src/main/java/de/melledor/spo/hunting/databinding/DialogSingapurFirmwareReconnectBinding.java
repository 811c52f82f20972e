/*
 * Base binding for a reconnect dialog. It holds the action text view, an icon, a status image and
 * the bindable CPSingapurFirmwareReconnectViewModel, which the implementation reads when the
 * action is clicked.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSingapurFirmwareReconnectViewModel;

public abstract class DialogSingapurFirmwareReconnectBinding extends ViewDataBinding {
  @NonNull
  public final TextView mActionView;

  @NonNull
  public final ImageView mIconView;

  @NonNull
  public final ImageView mStatusImage;

  @Bindable
  public CPSingapurFirmwareReconnectViewModel mViewModel;

  public DialogSingapurFirmwareReconnectBinding(Object _bindingComponent, View _root,
      TextView mActionView, ImageView mIconView, ImageView mStatusImage) {
    // Reserves zero local observable slots: the view model is held as a plain field and is not
    // observed.
    super(_bindingComponent, _root, 0);
    this.mActionView = mActionView;
    this.mIconView = mIconView;
    this.mStatusImage = mStatusImage;
  }

  /**
   * The implementation stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CPSingapurFirmwareReconnectViewModel viewModel);

  public CPSingapurFirmwareReconnectViewModel getViewModel() {
    return mViewModel;
  }
}
