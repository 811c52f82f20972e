/*
 * Abstract binding for a card button made of a CardView, an icon and a label. It has a bindable
 * selected state, icon drawable and text, whose setters a subclass implements so that changes
 * trigger a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetCardButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView label;

  /**
   * A nullable Boolean; the subclass treats null the same as false when applying it.
   */
  @Bindable
  public Boolean mSelected;

  @Bindable
  public Drawable mIcon;

  @Bindable
  public String mText;

  public WidgetCardButtonBinding(Object _bindingComponent, View _root,
      ImageView iconImage, CardView card, TextView label) {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.card = card;
    this.label = label;
  }

  public abstract void setSelected(@Nullable Boolean Selected);

  public abstract void setIcon(@Nullable Drawable Icon);

  public abstract void setText(@Nullable String Text);

  /**
   * Returns the stored values directly; each may be null.
   */
  public Boolean getSelected() {
    return mSelected;
  }

  public Drawable getIcon() {
    return mIcon;
  }

  public String getText() {
    return mText;
  }
}
