/*
 * Declares the binding for the livestream dashboard card, which combines the shared item header, a
 * button-row binding and a plain divider view. It holds the card model and a subtitle string as
 * bindable properties. Implementations set these through abstract setters that flag the change and
 * request a rebind. The subtitle is shown as the header title.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.dashboard.models.cards.DashboardLivestreamCardModel;

public abstract class WidgetDashboardLivestreamBinding extends ViewDataBinding {
  @NonNull
  public final ElementWidgetButtonsBinding buttons;

  @NonNull
  public final View divider;

  @NonNull
  public final WidgetDashboardItemHeaderBinding itemHeader;

  /**
   * Model of the card; the implementation observes its model field to decide whether the card is
   * shown.
   */
  @Bindable
  public DashboardLivestreamCardModel mCard;

  /**
   * Text forwarded to the item header's title during executeBindings.
   */
  @Bindable
  public String mSubtitle;

  public WidgetDashboardLivestreamBinding(Object _bindingComponent, View _root,
      ElementWidgetButtonsBinding buttons, View divider, WidgetDashboardItemHeaderBinding itemHeader) {
    // Reserves three local observable field slots; the implementation uses slot 2 for the card's
    // model field.
    super(_bindingComponent, _root, 3);
    this.buttons = buttons;
    this.divider = divider;
    this.itemHeader = itemHeader;
  }

  /**
   * Implementations mark the card dirty so the model registration and root visibility are
   * recomputed.
   */
  public abstract void setCard(@Nullable DashboardLivestreamCardModel card);

  /**
   * Implementations flag only the header title for update.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  public DashboardLivestreamCardModel getCard() {
    return mCard;
  }

  public String getSubtitle() {
    return mSubtitle;
  }
}
